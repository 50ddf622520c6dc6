/*
 * Runs a market-share screen inside the navigation drawer: a client search fills a dialog list,
 * and picking a client loads that client's buying-pattern categories into a spinner. Search
 * results live in arrClients and categories in arrCategory, and each server reply replaces these
 * before the matching set…Adapter method redraws the view. Every server reply is read in two
 * steps: its status field is checked, and only on the success value is the whole body mapped with
 * Gson. A separate editions dialog lets several editions be ticked and writes them, comma-joined,
 * into txtEdition.
 */
package com.pririno.sales.market_share;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BuyingPatternCategory;
import com.pririno.sales.bean.ClientSearch;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MarketShareEditions;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.market_share_corp.ClientMktShareAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketShareActivity extends NavigationDrawer implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.txtEdition) TextView txtEdition;
    @BindView(R.id.txtSearchClient) TextView txtSearchClient;
    @BindView(R.id.spnCategory) Spinner spnCategory;
    @BindView(R.id.progressBarCategory) ProgressBar progressBarCategory;

    /**
     * rvSearch, progressBarSearch, txtSearchError and dialogClientSearch belong to the client
     * search dialog and must be set before getClient or setClientAdapter run, since both use them
     * without null checks.
     */
    RecyclerView rvSearch, rvEdition;
    private NavigationView navigationView;
    ClientMktShareAdapter clientAdapter;
    EditionsAdapter editionsAdapter;
    ProgressBar progressBarSearch;
    TextView txtSearchError;
    Dialog dialogClientSearch;
    /**
     * Parent id of the client last picked from the search list; it stays null until a pick is
     * made.
     */
    String clientParentId;
    ArrayList<ClientSearch.Data> arrClients = new ArrayList<>();
    /**
     * Backing list of the editions dialog; each entry carries a checked flag that the Clear button
     * resets.
     */
    ArrayList<MarketShareEditions.Data> arrEditions;
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    /**
     * Spinner backing list; index 0 always holds the placeholder from addCategoryMessage, with the
     * sorted categories after it.
     */
    ArrayList<BuyingPatternCategory.Data> arrCategory;

    /**
     * Sends the search text with the user's unit, level and id. On success, non-success status,
     * HTTP error or network failure alike, the list is rebuilt (empty unless data came back) and
     * setClientAdapter redraws the dialog.
     */
    private void getClient(String client) {
        progressBarSearch.setVisibility(View.VISIBLE);
        Call call = RestClient.get().getClientProfileSpecific(client, loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), loginInfo.getUSER_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarSearch.setVisibility(View.GONE);
                    // Reset before the response is checked, so a failed or empty reply drops
                    // results from an earlier search.
                    arrClients = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getClient", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            ClientSearch clientSearch = new Gson().fromJson(response.body().toString(), ClientSearch.class);
                            if (clientSearch.getData() != null && clientSearch.getData().size() > 0) {
                                arrClients.addAll(clientSearch.getData());
                            }
                        }
                    }
                    setClientAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarSearch.setVisibility(View.GONE);
                arrClients = new ArrayList<>();
                setClientAdapter();
                Log.e("getClient", "Error");
            }
        });
    }

    /**
     * Builds a new adapter only when there are results; otherwise the error text replaces the
     * list. A tapped row closes the dialog, shows the client name, stores its parent id and starts
     * getCategory, so the spinner always follows the latest pick.
     */
    public void setClientAdapter() {
        if (arrClients.size() > 0) {
            clientAdapter = new ClientMktShareAdapter(arrClients, this);
            rvSearch.setAdapter(clientAdapter);
            rvSearch.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            clientAdapter.setOnItemClickListener(new ClientMktShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, ClientSearch.Data data) {
                    dialogClientSearch.dismiss();
                    txtSearchClient.setText(data.getClientname());
                    clientParentId = data.getParentid();
                    getCategory(data);
                }

                @Override
                public void onViewHideListener(boolean isViewVisible) {
                    if (isViewVisible) {
                        txtSearchError.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                    } else {
                        txtSearchError.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                    }
                }
            });
            txtSearchError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        } else {
            txtSearchError.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for categories by the user's unit and the picked client's code, showing the category
     * spinner's progress bar until a reply or failure arrives.
     */
    private void getCategory(ClientSearch.Data clientData) {
        progressBarCategory.setVisibility(View.VISIBLE);
        Call call = RestClient.get().getBuyingPatternCategory(loginInfo.getUNIT(), clientData.getClientcode());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarCategory.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("getCategory", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String status = jsonObject.getString(AppConstants.ResponseStatus.status);
                        if (status.equals(AppConstants.ResponseStatus.status_success)) {
                            BuyingPatternCategory buyingPatternCategory = new Gson().fromJson(response.body().toString(), BuyingPatternCategory.class);
                            if (buyingPatternCategory.getData() != null && buyingPatternCategory.getData().size() > 0) {

                                // Sorts by the trimmed MIS_CATG, so leading spaces do not change
                                // the order: " Retail" and "Auto" compare as "Retail" and "Auto",
                                // putting Auto first. compareTo is case-sensitive, so "apparel"
                                // sorts after "Zinc".
                                Collections.sort(buyingPatternCategory.getData(), new Comparator<BuyingPatternCategory.Data>() {
                                    @Override
                                    public int compare(BuyingPatternCategory.Data o1, BuyingPatternCategory.Data o2) {
                                        return o1.getMIS_CATG().trim().compareTo(o2.getMIS_CATG().trim());
                                    }
                                });
                                // Must run before addAll, because it replaces arrCategory with a
                                // new list that holds only the placeholder; calling it afterwards
                                // would drop the categories.
                                addCategoryMessage(false);
                                arrCategory.addAll(buyingPatternCategory.getData());
                            } else {
                                addCategoryMessage(true);
                            }
                        }
                        // Runs for both success and non-success status, but only for a successful
                        // HTTP response; on an HTTP error the spinner keeps its previous adapter.
                        setCategoryAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure leaves the spinner with the single "No Category Found" entry.
                progressBarCategory.setVisibility(View.GONE);
                addCategoryMessage(true);
                setCategoryAdapter();
            }
        });
    }

    @Override
    public void addCategoryMessage(boolean isBlank) {
        arrCategory = new ArrayList<>();
        BuyingPatternCategory buyingPatternCategory = new BuyingPatternCategory();
        BuyingPatternCategory.Data model = buyingPatternCategory.new Data();
        if (isBlank) {
            model.setMIS_CATG("No Category Found");
        } else {
            model.setMIS_CATG("Select Category");
        }
        arrCategory.add(model);
    }

    private void setCategoryAdapter() {
        // ArrayAdapter shows each item's toString() text in the itemview_spinner layout, so what
        // the spinner displays depends on how Data renders itself.
        ArrayAdapter<BuyingPatternCategory.Data> adapterCategory = new ArrayAdapter<BuyingPatternCategory.Data>(this, R.layout.itemview_spinner, arrCategory);
        spnCategory.setAdapter(adapterCategory);
    }

    /**
     * Builds a fresh dialog on every call, centered, full width and dimmed behind; arrEditions
     * must be non-null before this runs.
     */
    private void showEditionsDialog() {
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.dialog_edition);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so only the 0.8 dim darkens the screen behind the dialog.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        // Full width so the edition list spans the screen, with the height wrapping its content.
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        rvEdition = dialogDate.findViewById(R.id.rvEdition);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        Button btnAdd = dialogDate.findViewById(R.id.btnAdd);
        Button btnClear = dialogDate.findViewById(R.id.btnClear);
        TextView txtEditionError = dialogDate.findViewById(R.id.txtEditionError);
        if (arrEditions.size() > 0) {
            editionsAdapter = new EditionsAdapter(arrEditions, this);
            rvEdition.setAdapter(editionsAdapter);
            rvEdition.addItemDecoration(new SimpleDividerItemDecoration(this, 0));
            editionsAdapter.setOnItemClickListener(new EditionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MarketShareEditions.Data data) {

                }
            });
            txtEditionError.setVisibility(View.GONE);
            rvEdition.setVisibility(View.VISIBLE);
        } else {
            txtEditionError.setVisibility(View.VISIBLE);
            rvEdition.setVisibility(View.GONE);
        }
        // Unticks every edition, refreshes the list, resets the label to the "Select Edition"
        // prompt and closes the dialog.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!arrEditions.isEmpty()) {
                    for (int i = 0; i < arrEditions.size(); i++) {
                        arrEditions.get(i).setChecked(false);
                    }
                    editionsAdapter.notifyDataSetChanged();
                }
                txtEdition.setText("Select Edition");
                dialogDate.dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ticked editions with a trailing comma each, then cuts the last
                // character: ticking "A" and "B" gives "A,B," and then "A,B". With none ticked,
                // "Select Edition," becomes "Select Edition", so there is always a comma to cut.
                String edition = "";
                if (editionsAdapter.getSelectedEditionsList().size() > 0) {
                    for (int i = 0; i < editionsAdapter.getSelectedEditionsList().size(); i++) {
                        edition = edition + editionsAdapter.getSelectedEditionsList().get(i) + ",";
                    }
                } else {
                    edition = "Select Edition" + ",";
                }
                txtEdition.setText(edition.substring(0, edition.length() - 1));
                dialogDate.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        // Shows the dialog only if it is not already on screen.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.POSITION = 3;
        try {

            navigationView = findViewById(R.id.navigationView);
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.nav_market_share).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
