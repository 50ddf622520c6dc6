/*
 * Runs a quarter comparison flow on top of the navigation drawer screen.
 * getFinancialYearForBuyingPattern fetches three year labels. showQuarterCompareDialog then lets
 * the user pick a quarter and year, plus an optional second pair. showQuarterCompareDataDialog
 * opens a result dialog, and getQuarterData1 and getQuarterData2 each fill one half of it from the
 * same compareQuarter request. The result dialog and its recycler views, error labels and progress
 * bars are kept in fields so the asynchronous callbacks can reach them, and every callback checks
 * that the dialog is still showing before touching those views.
 */
package com.pririno.sales.home_bl_corp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.QuarterCompareData;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.home_bl_state.QuarterCompareDataAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen activity; the comparison dialogs below are opened only after
 * getFinancialYearForBuyingPattern has a successful answer with year data.
 */
public class HomeBLCorpActivity extends NavigationDrawer implements BetaCategoryDataAdapter.OnCatClickListener {

    /**
     * Supplies the USER_ID sent with every request in this class, so it must be set before any of
     * these methods run.
     */
    private Login.Data loginInfo;
    /**
     * Per-quarter values decide which quarters are offered for the year matching cFY. When it is
     * null, that year gets an empty quarter list.
     */
    BusinessKPI.Data businessData;
    /**
     * Always the most recently built result dialog. Each call to showQuarterCompareDataDialog
     * replaces it, and the fetch callbacks use its showing state to decide whether to update
     * views.
     */
    Dialog quarterCompareDialog;
    /**
     * Backing lists for the two quarter spinners. The year listeners replace both lists with new
     * instances on every selection rather than editing them in place.
     */
    ArrayList<String> arrQuarters = new ArrayList<>();
    ArrayList<String> arrQuartersCompare = new ArrayList<>();
    /**
     * These views are looked up from quarterCompareDialog each time it is rebuilt, and they stay
     * null until the first result dialog is created.
     */
    RecyclerView rvQuarterCompare1,rvQuarterCompare2;
    TextView txtErrorCompare1,txtErrorCompare2;
    ProgressBar pbQuarterCompare1,pbQuarterCompare2;
    /**
     * Fetches the selectable years and opens the picker dialog only when at least one year was
     * read. Every other path shows a toast and opens nothing.
     */
    private void getFinancialYearForBuyingPattern() {
        RestClient.get().getFinancialYearForBuyingPattern(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Filled only on the fully successful path, so its size alone decides at the
                    // end whether the picker opens.
                    ArrayList<String> arrFY = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("FY", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (jsonObject.has(AppConstants.ResponseStatus.data) && !jsonObject.isNull(AppConstants.ResponseStatus.data)) {
                                // The three years are added in a fixed order, keys "cfy", "lfy"
                                // and then "pre_lfy", and both year spinners list them in that
                                // order. If any key is absent, getString throws and the catch
                                // below skips the dialog.
                                JSONObject objData = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                arrFY.add(objData.getString("cfy"));
                                arrFY.add(objData.getString("lfy"));
                                arrFY.add(objData.getString("pre_lfy"));
                            } else {
                                Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // A success status without a data object leaves the list empty, so a toast is
                    // shown and no dialog opens.
                    if (arrFY.size() > 0) {
                        showQuarterCompareDialog(arrFY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the picker dialog. The primary quarter and year are always read. The comparison pair
     * is read only when the llQuarter section has been toggled open by btnCompare.
     */
    private void showQuarterCompareDialog(ArrayList<String> arrFY) {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        // Android requires requestWindowFeature before setContentView, so this ordering must be
        // kept.
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_compare_quarter);
        // Turning off cancel means the back key and outside taps do not dismiss the dialog; only
        // imgClose does.
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag and relies on a plain 0.8 dim behind the centred, full-width
        // dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = .8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Spinner spnQuarter = dialogDate.findViewById(R.id.spnQuarter);
        final Spinner spnFY = dialogDate.findViewById(R.id.spnFY);
        final Spinner spnQuarterCompare = dialogDate.findViewById(R.id.spnQuarterCompare);
        final Spinner spnFYCompare = dialogDate.findViewById(R.id.spnFYCompare);
        // The label whose quarters are filtered by businessData. If the two SharedObjects calls
        // return A and B, it is "A-B", and a year item is treated as that year only when it
        // matches this string ignoring case.
        String cFY = SharedObjects.getFinancialYear() + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        arrQuarters = new ArrayList<>();
        arrQuartersCompare = new ArrayList<>();
        // These initial adapters hold the fresh empty lists. Spinner reports its initial selection
        // through onItemSelected, and the year listeners then replace these adapters with filled
        // ones.
        final ArrayAdapter<String> adapterQuarter = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrQuarters);
        final ArrayAdapter<String> adapterQuarterCompare = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrQuartersCompare);
        spnQuarter.setAdapter(adapterQuarter);
        spnQuarterCompare.setAdapter(adapterQuarterCompare);
        // One adapter over arrFY serves both year spinners, so both always offer the same three
        // years in the same order.
        ArrayAdapter<String> adapterFY = new ArrayAdapter<>(this, R.layout.itemview_spinner_14, arrFY);
        spnFY.setAdapter(adapterFY);
        spnFY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                arrQuarters = new ArrayList<>();
                if (!TextUtils.isEmpty(spnFY.getSelectedItem().toString())
                        && spnFY.getSelectedItem().toString().equalsIgnoreCase(cFY)) {
                    if (businessData != null && businessData.getFOR_THE_QTY_1() != null)
                        arrQuarters.add("Q1");
                    if (businessData != null && businessData.getFOR_THE_QTY_2() != null)
                        arrQuarters.add("Q2");
                    if (businessData != null && businessData.getFOR_THE_QTY_3() != null)
                        arrQuarters.add("Q3");
                    if (businessData != null && businessData.getFOR_THE_QTY_4() != null)
                        arrQuarters.add("Q4");
                } else {
                    arrQuarters.add("Q1");
                    arrQuarters.add("Q2");
                    arrQuarters.add("Q3");
                    arrQuarters.add("Q4");
                }
                // A new adapter is built because arrQuarters now points to a new list. The adapter
                // built earlier still holds the old list, so calling notifyDataSetChanged on it
                // would not show these items.
                ArrayAdapter<String> adapterQuarterList = new ArrayAdapter<>(HomeBLCorpActivity.this, R.layout.itemview_spinner_14, arrQuarters);
                spnQuarter.setAdapter(adapterQuarterList);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnFYCompare.setAdapter(adapterFY);
        spnFYCompare.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                arrQuartersCompare = new ArrayList<>();
                if (!TextUtils.isEmpty(spnFYCompare.getSelectedItem().toString())
                        && spnFYCompare.getSelectedItem().toString().equalsIgnoreCase(cFY)) {
                    if (businessData != null && businessData.getFOR_THE_QTY_1() != null)
                        arrQuartersCompare.add("Q1");
                    if (businessData != null && businessData.getFOR_THE_QTY_2() != null)
                        arrQuartersCompare.add("Q2");
                    if (businessData != null && businessData.getFOR_THE_QTY_3() != null)
                        arrQuartersCompare.add("Q3");
                    if (businessData != null && businessData.getFOR_THE_QTY_4() != null)
                        arrQuartersCompare.add("Q4");
                } else {
                    arrQuartersCompare.add("Q1");
                    arrQuartersCompare.add("Q2");
                    arrQuartersCompare.add("Q3");
                    arrQuartersCompare.add("Q4");
                }
                ArrayAdapter<String> adapterQuarterCompareList = new ArrayAdapter<>(HomeBLCorpActivity.this, R.layout.itemview_spinner_14, arrQuartersCompare);
                spnQuarterCompare.setAdapter(adapterQuarterCompareList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        MaterialButton btnCompare = dialogDate.findViewById(R.id.btnCompare);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        LinearLayout llQuarter = dialogDate.findViewById(R.id.llQuarter);
        // Starts hidden, so by default Submit asks for a single quarter and the comparison strings
        // stay empty.
        llQuarter.setVisibility(View.GONE);
        Button btnSubmit = dialogDate.findViewById(R.id.btnSubmit);
        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spnFYCompare.setSelection(0);
                spnQuarterCompare.setSelection(0);
                if (llQuarter.getVisibility() == View.VISIBLE) {
                    llQuarter.setVisibility(View.GONE);
                } else {
                    llQuarter.setVisibility(View.VISIBLE);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps for 2000 ms so one press cannot open several result dialogs;
                // the button is re-enabled whether or not the dialog opened.
                btnSubmit.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);
                // the quarter spinners may be empty when the current FY has no quarter data yet
                String quarter = spnQuarter.getSelectedItem() != null ? spnQuarter.getSelectedItem().toString() : "";
                // The year spinner's adapter is never empty here, because this dialog opens only
                // when arrFY has items.
                String fy = spnFY.getSelectedItem().toString();
                String quarterCompare = "";
                String fyCompare = "";
                // Comparison values are read only while the section is visible. When hidden, both
                // stay empty, which later hides the second result panel.
                if (llQuarter.getVisibility() == View.VISIBLE) {
                    quarterCompare = spnQuarterCompare.getSelectedItem() != null ? spnQuarterCompare.getSelectedItem().toString() : "";
                    fyCompare = spnFYCompare.getSelectedItem().toString();
                }
                // Stops a request that compares a pair with itself. For example, Q2 with the first
                // year on both sides shows the alert and returns. An empty comparison never
                // matches, so single-quarter submits pass.
                if(!TextUtils.isEmpty(quarter) && !TextUtils.isEmpty(fy)
                        && !TextUtils.isEmpty(quarterCompare) && !TextUtils.isEmpty(fyCompare)
                        && quarter.equalsIgnoreCase(quarterCompare)
                        && fy.equalsIgnoreCase(fyCompare)){
                    AppConstants.showAlertDialog("Cannot compare with the same Quarter and FY.",HomeBLCorpActivity.this);
                    return;
                }
                // The picker stays open behind the result dialog, so the user can change the
                // selection and submit again.
                showQuarterCompareDataDialog(quarter, fy, quarterCompare, fyCompare);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Creates a new result dialog and starts one fetch per filled pair. Each fetch writes only to
     * its own numbered views, so the two responses can arrive in any order.
     */
    private void showQuarterCompareDataDialog(String quarter, String fy, String quarterCompare, String fyCompare) {
        // The field is overwritten before the view lookups below, so the view fields and the
        // callbacks' isShowing checks all refer to this new dialog.
        quarterCompareDialog = new Dialog(this, R.style.CustomDialog);
        quarterCompareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quarterCompareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quarterCompareDialog.setContentView(R.layout.dialog_quarter_compare_data);
        quarterCompareDialog.setCancelable(false);
        Window window = quarterCompareDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = .8f;
        window.setAttributes(wlp);
        quarterCompareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

         // These assignments must happen before the fetches start, because the fetch methods and
         // their callbacks read these fields.
         rvQuarterCompare1 = quarterCompareDialog.findViewById(R.id.rvQuarterCompare1);
         rvQuarterCompare2 = quarterCompareDialog.findViewById(R.id.rvQuarterCompare2);
         txtErrorCompare1 = quarterCompareDialog.findViewById(R.id.txtErrorCompare1);
         txtErrorCompare2 = quarterCompareDialog.findViewById(R.id.txtErrorCompare2);
         pbQuarterCompare1 = quarterCompareDialog.findViewById(R.id.pbQuarterCompare1);
         pbQuarterCompare2 = quarterCompareDialog.findViewById(R.id.pbQuarterCompare2);
        RelativeLayout rlQuarterCompare2 = quarterCompareDialog.findViewById(R.id.rlQuarterCompare2);
        TextView txtQuarterCompare1 = quarterCompareDialog.findViewById(R.id.txtQuarterCompare1);
        TextView txtQuarterCompare2 = quarterCompareDialog.findViewById(R.id.txtQuarterCompare2);

        // With an empty primary quarter, which happens when the cFY year offers no quarters, no
        // first request is made and its header stays as laid out.
        if(!TextUtils.isEmpty(quarter) && !TextUtils.isEmpty(fy)){
            // Both fetches start before show() runs below, so the isShowing check at the top of
            // each fetch is false at this point and the progress bars keep their layout
            // visibility.
            getQuarterData1(quarter, fy);
            txtQuarterCompare1.setText(quarter+" - "+fy);
        }
        // Both comparison values must be present to show the second panel and fetch its data.
        // Otherwise the panel and its header are hidden and only the first side is requested.
        if(!TextUtils.isEmpty(quarterCompare) && !TextUtils.isEmpty(fyCompare)){
            rlQuarterCompare2.setVisibility(View.VISIBLE);
            txtQuarterCompare2.setVisibility(View.VISIBLE);
            txtQuarterCompare2.setText(quarterCompare+" - "+fyCompare);
            getQuarterData2(quarterCompare, fyCompare);
        }else {
            rlQuarterCompare2.setVisibility(View.GONE);
            txtQuarterCompare2.setVisibility(View.GONE);
        }

        ImageView imgClose = quarterCompareDialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quarterCompareDialog.dismiss();
            }
        });
        // The isShowing check only guards against showing a dialog twice. A new Dialog instance
        // has not been shown yet, so show() always runs here.
        if (!quarterCompareDialog.isShowing()) {
            quarterCompareDialog.show();
        }
    }

    /**
     * Loads the first side of the comparison into rvQuarterCompare1. The quarter is lowercased for
     * the request, so "Q3" is sent as "q3", and the year is sent unchanged.
     */
    private void getQuarterData1(String quarter, String fy) {
        if(quarterCompareDialog != null && quarterCompareDialog.isShowing()){
            pbQuarterCompare1.setVisibility(View.VISIBLE);
        }
        RestClient.get().compareQuarter(loginInfo.getUSER_ID(), quarter.toLowerCase(), fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try{
                    // Stays empty for HTTP errors, non-success status and empty data. That
                    // emptiness alone switches the panel to its error text below.
                    ArrayList<QuarterCompareData.Data> arrDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getQuarterData1", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // The body is parsed twice: once as JSONObject for the status and
                            // message, and again with Gson into the typed model used by the
                            // adapter.
                            QuarterCompareData quarterCompareData = new Gson().fromJson(response.body().toString(), QuarterCompareData.class);
                            if (quarterCompareData.getData() != null && quarterCompareData.getData().size() > 0) {
                                arrDetails.addAll(quarterCompareData.getData());
                                // Views are touched only while the dialog is showing. A response
                                // that arrives after imgClose has dismissed the dialog leaves them
                                // alone.
                                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                                    QuarterCompareDataAdapter adapter = new QuarterCompareDataAdapter(arrDetails);
                                    rvQuarterCompare1.setAdapter(adapter);
                                }
                            } else {
                                // A success status with no rows shows the server message in an
                                // alert, while a non-success status shows it as a toast.
                                AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs for both success and failure responses, so the progress bar is hidden
                    // and either the list or the error label is shown. One always replaces the
                    // other.
                    if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                        pbQuarterCompare1.setVisibility(View.GONE);
                        if (arrDetails.size() > 0) {
                            rvQuarterCompare1.setVisibility(View.VISIBLE);
                            txtErrorCompare1.setVisibility(View.GONE);
                        } else {
                            rvQuarterCompare1.setVisibility(View.GONE);
                            txtErrorCompare1.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures follow the same rule as the success path: error label shown and
                // list hidden, but only if the dialog is still on screen. The toast is shown
                // regardless.
                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                    pbQuarterCompare1.setVisibility(View.GONE);
                    rvQuarterCompare1.setVisibility(View.GONE);
                    txtErrorCompare1.setVisibility(View.VISIBLE);
                }
                Log.e("getQuarterData1", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as getQuarterData1 but bound to the second set of views. It is called only when a
     * comparison pair was chosen, so the second panel is visible when it runs.
     */
    private void getQuarterData2(String quarter, String fy) {
        if(quarterCompareDialog != null && quarterCompareDialog.isShowing()){
            pbQuarterCompare2.setVisibility(View.VISIBLE);
        }
        // The user id, lowercased quarter and year are sent exactly as for the first side, so the
        // two panels can be compared row for row only as far as the server returns matching rows.
        RestClient.get().compareQuarter(loginInfo.getUSER_ID(), quarter.toLowerCase(), fy).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try{
                    ArrayList<QuarterCompareData.Data> arrDetails = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getQuarterData2", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            QuarterCompareData quarterCompareData = new Gson().fromJson(response.body().toString(), QuarterCompareData.class);
                            if (quarterCompareData.getData() != null && quarterCompareData.getData().size() > 0) {
                                arrDetails.addAll(quarterCompareData.getData());
                                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                                    QuarterCompareDataAdapter adapter = new QuarterCompareDataAdapter(arrDetails);
                                    rvQuarterCompare2.setAdapter(adapter);
                                }
                            } else {
                                AppConstants.showAlertDialog(jsonObject.getString(AppConstants.ResponseStatus.message), HomeBLCorpActivity.this);
                            }
                        } else {
                            Toast.makeText(HomeBLCorpActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Shares the isShowing guard with getQuarterData1. If both responses arrive
                    // after dismissal, neither panel is updated.
                    if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                        pbQuarterCompare2.setVisibility(View.GONE);
                        if (arrDetails.size() > 0) {
                            rvQuarterCompare2.setVisibility(View.VISIBLE);
                            txtErrorCompare2.setVisibility(View.GONE);
                        } else {
                            rvQuarterCompare2.setVisibility(View.GONE);
                            txtErrorCompare2.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure here does not affect the first panel, because each side has its own
                // progress bar, list and error label.
                if (quarterCompareDialog != null && quarterCompareDialog.isShowing()) {
                    pbQuarterCompare2.setVisibility(View.GONE);
                    rvQuarterCompare2.setVisibility(View.GONE);
                    txtErrorCompare2.setVisibility(View.VISIBLE);
                }
                Log.e("getQuarterData2", "Error");
                Toast.makeText(HomeBLCorpActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
