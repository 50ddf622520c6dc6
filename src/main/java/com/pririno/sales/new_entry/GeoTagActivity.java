/*
 * Records a geo-tag for a sales visit. The screen loads the user's units from the server, then the
 * clients and agencies of the chosen unit, follows the device location on a gesture-locked map,
 * and turns each position into an address by reverse geocoding. Location updates start in onStart
 * once permissions are granted and arrive through onLocationUpdateListener. Each update or camera
 * move rewrites mCurrentLocation and starts a ReverseGeocodingTask that fills txtAddress. The two
 * save buttons check the unit, then the client or agency according to customerType, then the
 * location, before saveGeoTagData posts the tag and either goes back or opens NewEntryActivity
 * with the returned ids. A photo can be captured or picked, rotated by its EXIF tag and shrunk to
 * 600 pixels on its long side into a new JPEG held in fileToUpload, and the picks held in shared
 * fields are dropped when the customer type changes or the spinner returns to its placeholder.
 */
package com.pririno.sales.new_entry;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.GeoTagList;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MeetingAgency;
import com.pririno.sales.bean.MeetingClient;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.bean.ReverseGeoBean;
import com.pririno.sales.client_agency_block_status.ClientAgencyBlockStatusActivity;
import com.pririno.sales.retrofit.RestClientStage;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.CustomLinearLayoutManager;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.LocationUpdateListener;
import com.pririno.sales.utils.MyLocationManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.SimpleDividerItemDecoration;
import com.pririno.sales.utils.ViewDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationUpdateListener so MyLocationManager can push location updates into
 * onLocationUpdateListener, and OnMapReadyCallback so the map fragment requested in onCreate can
 * hand over its GoogleMap.
 */
public class GeoTagActivity extends AppCompatActivity implements LocationUpdateListener, OnMapReadyCallback {
    private static final int PERMISSION_REQUEST_CODE = 10001;
    private static final int SETTINGS_REQUEST_CODE = 10002;
    /**
     * All five permissions are checked and requested as one set. checkAppPermissions is true only
     * when every one is granted, so a denied storage permission also holds back location updates
     * and the camera.
     */
    String[] appPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Both dialogs are rebuilt on each open. The network callbacks test them for null and
     * isShowing before refreshing their lists, because a reply may arrive before either dialog has
     * ever been opened.
     */
    Dialog dialogClientSearch, dialogAgency;
    /**
     * txtClientError and txtAgencyError live inside the search dialogs and are assigned only when
     * those dialogs open; setClientAdapter and setAgencyAdapter use them, so they need a dialog to
     * have been opened first.
     */
    TextView txtAppTitle, txtClientError, txtAgencyError;
    /**
     * Holds the latest location from MyLocationManager, but onCameraChange also overwrites its
     * latitude and longitude with the map centre, so at save time it holds whichever came last. It
     * stays null until the first update, and both save buttons refuse to save while it is null.
     */
    public Location mCurrentLocation;
    private SharedObjects sharedObjects;
    private ViewDialog viewDialog;
    private Login.Data loginInfo;
    /**
     * Created in startLocationUpdates and stopped in onStop; the request-code-22 branch of
     * onActivityResult calls into it, so that branch expects location updates to have been started
     * before.
     */
    MyLocationManager myLocationManager;
    @BindView(R.id.nestedScroll) NestedScrollView nestedScroll;
    @BindView(R.id.imgDrawer) ImageView imgDrawer;
    @BindView(R.id.btnCaptureImage) MaterialButton btnCaptureImage;
    @BindView(R.id.txtAddress) TextView txtAddress;
    @BindView(R.id.txtSelectClient) TextView txtSelectClient;
    @BindView(R.id.txtSelectAgency) TextView txtSelectAgency;
    @BindView(R.id.spnUnit) SearchableSpinner spnUnit;
    @BindView(R.id.llAgency) RelativeLayout llAgency;
    @BindView(R.id.radioCustomerType) RadioGroup radioCustomerType;
    @BindView(R.id.progressBarUnit) ProgressBar progressBarUnit;
    @BindView(R.id.progressBarAgency) ProgressBar progressBarAgency;
    @BindView(R.id.progressBarClient) ProgressBar progressBarClient;
    @BindView(R.id.imgDelete) ImageView imgDelete;
    @BindView(R.id.imgPreview) ImageView imgPreview;

    Marker MyLocMarker = null;
    public GoogleMap mMap;
    /**
     * arrClient and arrAgency are replaced with new lists, not cleared, by the fetch callbacks and
     * the add...Message helpers, so an adapter built earlier keeps its old list until
     * set...Adapter runs again.
     */
    ArrayList<MeetingClient.Data> arrClient = new ArrayList<>();
    ArrayList<MeetingAgency.Data> arrAgency = new ArrayList<>();
    String clientCode = "";
    RecyclerView rvClient, rvAgency;
    /**
     * Log tag used by the location-settings messages in onActivityResult.
     */
    private String TAG = ClientAgencyBlockStatusActivity.class.getSimpleName();
    /**
     * Filled from the "Data" intent extra. It only sets the client label; selectedClient stays
     * null until a pick in the search dialog, so checkClient still asks for a client.
     */
    MeetingClient.Data clientData = null;
    MeetingClient.Data selectedClient = null;
    MeetingAgency.Data selectedAgency = null;
    /**
     * Once filled, index 0 is the placeholder row from addUnitMessage, which is why checkUnit
     * treats spinner position 0 as no unit chosen and saveGeoTagData can read the unit id straight
     * from the selected position.
     */
    ArrayList<MeetingUnit.Data> arrUnit = new ArrayList<>();
    private ArrayAdapter adapterUnit;
    private String customerType = "c"; //a for agency and c for client
    private RadioButton radioCustomerTypeButton;
    ClientSearchAdapter clientSearchAdapter;
    AgencySearchAdapter agencySearchAdapter;
    /**
     * fileToUpload is the resized JPEG written by the camera or gallery task, and imgDelete sets
     * it back to null. imageUri is the file target handed to the camera in takePicture and read
     * back by onCaptureImage, so it must still be set when the camera returns.
     */
    File fileToUpload;
    Uri imageUri;

    // Handle the language change
    @Override
    protected void attachBaseContext(Context base) {
        // LocaleManager applies the chosen language to the base context first, and ViewPump then
        // wraps that context, so views inflated by this activity get both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // relaxed VM policy so a file:// uri can be handed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_geo_tag);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // layout just set, and it must precede any use of those fields below.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);
        // loginInfo supplies USER_ID for the unit fetch and the save call, and UNIT for the
        // default spinner selection in setUnitAdapter.
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.geo_tag));
        spnUnit.setTitle("Unit");
        spnUnit.setPositiveButton("OK");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later. Until then mMap is null and location updates only trigger reverse
        // geocoding.
        mapFragment.getMapAsync(this);

        if (getIntent().hasExtra("Data")) {
            clientData = (MeetingClient.Data) getIntent().getSerializableExtra("Data");
            txtSelectClient.setText(clientData.getCLIENT_NAME());
        }

        // Units are fetched only here. With no network no adapter is set and arrUnit stays empty;
        // the spinner then reports no selected position (-1), so checkUnit passes and
        // checkUnitSize is the check that stops a save.
        if (SharedObjects.isNetworkConnected(this)) {
            getUnit();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), GeoTagActivity.this);
        }

        // Any change of customer type drops the chosen client and agency and resets both labels,
        // so a save can't carry a pick made under the other type.
        radioCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioCustomerType.getCheckedRadioButtonId();
                radioCustomerTypeButton = (RadioButton) findViewById(selectedId);
                txtSelectClient.setText(getString(R.string.select_client));
                txtSelectAgency.setText(getString(R.string.select_agency));
                selectedClient = null;
                selectedAgency = null;

                // -1 means no button is checked; customerType then keeps its earlier value.
                if (selectedId != -1) {
                    // The type is chosen by comparing the button's label to the client string,
                    // ignoring case, not by view id. Any other checked button counts as agency and
                    // shows the agency row.
                    if (radioCustomerTypeButton.getText().toString().equalsIgnoreCase(getString(R.string.client))) {
                        customerType = "c";
                        llAgency.setVisibility(View.GONE);
                    } else {
                        customerType = "a";
                        llAgency.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Fetches the units for the logged-in user and rebuilds arrUnit as a placeholder row followed
     * by the results. Except for a non-2xx reply or a parse error, both outcomes end in
     * setUnitAdapter, so the spinner gets at least the placeholder row.
     */
    private void getUnit() {
        progressBarUnit.setVisibility(View.VISIBLE);
        Call<JsonElement> jsonElementCall = RestClientStage.get().getMeetingUnit(loginInfo.getUSER_ID());
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUnit.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("Unit", response.body().toString());
                        // The body is parsed twice: once as a JSONObject to read the status, and
                        // again by Gson into the MeetingUnit bean.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MeetingUnit bean = new Gson().fromJson(response.body().toString(), MeetingUnit.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // addUnitMessage(false) replaces arrUnit with a single "Select
                                // Unit" row before the loop appends, so results start at index 1.
                                // With three units, arrUnit holds four rows and positions 1 to 3
                                // are the units.
                                addUnitMessage(false);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    arrUnit.add(bean.getData().get(i));
                                }
                            } else {
                                // An empty data list leaves only the "No Unit Found" row at index
                                // 0, so checkUnit will always stop the user.
                                addUnitMessage(true);
                            }

                        } else {
                            addUnitMessage(true);
                            Toast.makeText(GeoTagActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }

                        setUnitAdapter();
                    }
                } catch (Exception e) {
                    // A body that is not JSON or lacks the status key ends here, with the progress
                    // bar already hidden and no adapter set on the spinner.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUnit.setVisibility(View.GONE);
                // A transport failure still installs an adapter holding just the "No Unit Found"
                // row.
                addUnitMessage(true);
                setUnitAdapter();
                Log.e("Unit", "Error");
                Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrUnit with a one-row list whose UNIT_ID is "0"; clear selects the "No Unit Found"
     * label, otherwise "Select Unit". getUnit appends its results after this call, so it must run
     * first.
     */
    public void addUnitMessage(boolean clear) {
        arrUnit = new ArrayList<>();
        MeetingUnit bean = new MeetingUnit();
        MeetingUnit.Data child_0 = bean.new Data();
        child_0.setUNIT_ID("0");
        child_0.setACTIVE("");
        if (clear) {
            child_0.setUNIT_NAME("No Unit Found");
        } else {
            child_0.setUNIT_NAME("Select Unit");
        }

        arrUnit.add(child_0);
    }

    /**
     * Binds arrUnit to the spinner, installs the selection listener and preselects the login's own
     * unit. Each call builds a new adapter over the current arrUnit.
     */
    private void setUnitAdapter() {
        adapterUnit = new ArrayAdapter(this, R.layout.itemview_spinner, arrUnit);
        spnUnit.setAdapter(adapterUnit);

        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it clears both picks and their
                // labels.
                if (position == 0) {
                    selectedClient = null;
                    selectedAgency = null;
                    txtSelectClient.setText(getString(R.string.select_client));
                    txtSelectAgency.setText(getString(R.string.select_agency));
                } else {
                    // Any other position fetches clients and agencies for that unit side by side.
                    // The earlier client or agency pick is kept until the user chooses again.
                    if (SharedObjects.isNetworkConnected(GeoTagActivity.this)) {
                        getClient(arrUnit.get(position).getUNIT_ID());
                        getAgency(arrUnit.get(position).getUNIT_ID());
                    } else {
                        AppConstants.showAlertDialog(getString(R.string.internet_msg), GeoTagActivity.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Matching is by UNIT_ID, ignoring case, over every row; the loop doesn't stop, so if
        // several rows match, the last one is selected. The listener installed just above then
        // loads that unit's clients and agencies.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            if (arrUnit.size() > 0) {
                for (int i = 0; i < arrUnit.size(); i++) {
                    if (arrUnit.get(i).getUNIT_ID().equalsIgnoreCase(loginInfo.getUNIT())) {
                        spnUnit.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * Reloads arrClient for a unit, sorted by trimmed CLIENT_NAME with String.compareTo. That
     * order is case-sensitive: "Zeta" sorts before "alpha" because capital letters come first.
     */
    private void getClient(String unitId) {
        progressBarClient.setVisibility(View.VISIBLE);
        Call<JsonElement> jsonElementCall = RestClientStage.get().getMeetingClient(unitId);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarClient.setVisibility(View.GONE);
                    // arrClient is emptied before the status check, so a non-2xx reply leaves it
                    // empty and checkClientSize then stops a client save.
                    arrClient = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("Client", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MeetingClient bean = new Gson().fromJson(response.body().toString(), MeetingClient.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                Collections.sort(bean.getData(), new Comparator<MeetingClient.Data>() {
                                    @Override
                                    public int compare(MeetingClient.Data data, MeetingClient.Data t1) {
                                        return data.getCLIENT_NAME().trim().compareTo(t1.getCLIENT_NAME().trim());
                                    }
                                });
                                arrClient.addAll(bean.getData());
                                // The list in the dialog is rebuilt only while the dialog is
                                // showing; otherwise showClientSearchDialog builds it from
                                // arrClient on the next open.
                                if (dialogClientSearch != null && dialogClientSearch.isShowing()) {
                                    setClientAdapter();
                                }
                            } else {
                                // No clients gives a single "No Client Found" row, which the
                                // dialog's click handler refuses.
                                addClientMessage(true);
                            }
                        } else {
                            addClientMessage(true);
                            Toast.makeText(GeoTagActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarClient.setVisibility(View.GONE);
                addClientMessage(true);
                Log.e("Client", "Error");
                Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrClient with a single row whose CLIENT_ID is "0" and SAP_CODE is empty. With
     * clear false the name is empty, which the click handler also refuses.
     */
    public void addClientMessage(boolean clear) {
        arrClient = new ArrayList<>();
        MeetingClient bean = new MeetingClient();
        MeetingClient.Data child_0 = bean.new Data();
        child_0.setCLIENT_ID("0");
        child_0.setSAP_CODE("");
        if (clear) {
            child_0.setCLIENT_NAME("No Client Found");
        } else {
            child_0.setCLIENT_NAME("");
        }

        arrClient.add(child_0);
    }

    /**
     * Needs rvClient and txtClientError from the open dialog; it is called from
     * showClientSearchDialog and, while the dialog shows, from getClient. A pick sets
     * selectedClient and the label and closes the dialog.
     */
    public void setClientAdapter() {
        if (arrClient.size() > 0) {
            clientSearchAdapter = new ClientSearchAdapter(arrClient, GeoTagActivity.this);
            rvClient.setAdapter(clientSearchAdapter);
            rvClient.addItemDecoration(new SimpleDividerItemDecoration(GeoTagActivity.this, 0));
            clientSearchAdapter.setOnItemClickListener(new ClientSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MeetingClient.Data bean) {
                    Log.e("SelectedClient", new Gson().toJson(bean));
                    // Rows with an empty name or the "No Client Found" label are ignored, ignoring
                    // case, and the dialog stays open.
                    if (!TextUtils.isEmpty(bean.getCLIENT_NAME()) && !bean.getCLIENT_NAME().equalsIgnoreCase("No Client Found")) {
                        selectedClient = bean;
                        txtSelectClient.setText(bean.getCLIENT_NAME());
                        dialogClientSearch.dismiss();
                    }
                }

                @Override
                public void onViewHideListener(boolean isShow) {
                    // The adapter calls this after filtering; false means no row matched the
                    // search text, so the list is swapped for the error text.
                    if (isShow) {
                        txtClientError.setVisibility(View.GONE);
                        rvClient.setVisibility(View.VISIBLE);
                    } else {
                        txtClientError.setVisibility(View.VISIBLE);
                        rvClient.setVisibility(View.GONE);
                    }
                }
            });

            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        } else {
            txtClientError.setVisibility(View.GONE);
            rvClient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads agencies in server order, unsorted. Unlike getClient, arrAgency is replaced only when
     * the reply has rows or reports no rows or fails, so a non-2xx reply leaves the previous
     * unit's agencies in place.
     */
    private void getAgency(String unitId) {
        progressBarAgency.setVisibility(View.VISIBLE);
        Call<JsonElement> jsonElementCall = RestClientStage.get().getMeetingAgency(unitId);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarAgency.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Log.e("Agency", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            MeetingAgency bean = new Gson().fromJson(response.body().toString(), MeetingAgency.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                arrAgency = new ArrayList<>();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    arrAgency.add(bean.getData().get(i));
                                }
                                // As with clients, the open dialog is refreshed here; a closed one
                                // picks up arrAgency on the next open.
                                if (dialogAgency != null && dialogAgency.isShowing()) {
                                    setAgencyAdapter();
                                }
                            } else {
                                addAgencyMessage(true);
                            }
                        } else {
                            addAgencyMessage(true);
                            Toast.makeText(GeoTagActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarAgency.setVisibility(View.GONE);
                addAgencyMessage(true);
                Log.e("Agency ", "Error");
                Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces arrAgency with a single row whose AGENCY_ID is "0", labelled "No Agency Found" when
     * clear is true, otherwise "Select Agency".
     */
    public void addAgencyMessage(boolean clear) {
        arrAgency = new ArrayList<>();
        MeetingAgency bean = new MeetingAgency();
        MeetingAgency.Data child_0 = bean.new Data();
        child_0.setAGENCY_ID("0");
        if (clear) {
            child_0.setAGENCY_NAME("No Agency Found");
        } else {
            child_0.setAGENCY_NAME("Select Agency");
        }
        arrAgency.add(child_0);
    }

    /**
     * Needs rvAgency and txtAgencyError from the open agency dialog; a pick sets selectedAgency
     * and the label and closes the dialog.
     */
    public void setAgencyAdapter() {
        if (arrAgency.size() > 0) {
            agencySearchAdapter = new AgencySearchAdapter(arrAgency, GeoTagActivity.this);
            rvAgency.setAdapter(agencySearchAdapter);
            rvAgency.addItemDecoration(new SimpleDividerItemDecoration(GeoTagActivity.this, 0));
            agencySearchAdapter.setOnItemClickListener(new AgencySearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MeetingAgency.Data bean) {
                    // Only the "No Agency Found" label, ignoring case, is refused here; unlike the
                    // client list, a row with an empty name can be picked.
                    if (!bean.getAGENCY_NAME().equalsIgnoreCase("No Agency Found")) {
                        selectedAgency = bean;
                        txtSelectAgency.setText(bean.getAGENCY_NAME());
                        dialogAgency.dismiss();
                    }
                }

                @Override
                public void onViewHideListener(boolean isShow) {
                    if (isShow) {
                        txtAgencyError.setVisibility(View.GONE);
                        rvAgency.setVisibility(View.VISIBLE);
                    } else {
                        txtAgencyError.setVisibility(View.VISIBLE);
                        rvAgency.setVisibility(View.GONE);
                    }
                }
            });

            txtAgencyError.setVisibility(View.GONE);
            rvAgency.setVisibility(View.VISIBLE);
        } else {
            txtAgencyError.setVisibility(View.GONE);
            rvAgency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen begins a new timing span; onStop pairs
        // this entry time with the exit time for screenTracking.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
        // Below Android M, permissions are granted at install, so location updates start straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkAppPermissions(appPermissions)) {
                startLocationUpdates();
            } else {
                requestAppPermissions(appPermissions);
            }
        } else {
            startLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates stop while the screen is not visible; the next onStart creates a new manager.
        if (myLocationManager != null) {
            myLocationManager.stopLocation();
        }
        // Reports the screen name, the stored entry time and the current time, with "corp" or
        // "state" chosen by AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.geo_tag), sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        Log.e("onMapReady - ", "Called");
        mMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng centerLatLng = cameraPosition.target;
                // Camera moves before the first location update are ignored, because there is no
                // Location object to write into yet.
                if (centerLatLng != null && mCurrentLocation != null) {
                    Log.e("onCameraChange : ", "Latitude is " + centerLatLng.latitude + " Longitude is " + centerLatLng.longitude);
                    mCurrentLocation.setLatitude(centerLatLng.latitude);
                    mCurrentLocation.setLongitude(centerLatLng.longitude);
                    ReverseGeoBean bean = new ReverseGeoBean(mCurrentLocation, "address");
                    if (SharedObjects.isNetworkConnected(GeoTagActivity.this)) {
                        new ReverseGeocodingTask(GeoTagActivity.this).execute(bean);
                    }
                }
            }
        });

        // If a location is already known when the map becomes ready, the camera goes straight to
        // it at street-level zoom 17.
        if (mCurrentLocation != null) {
            LatLng latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
            mMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * One handler for all bound views; a view id not listed in the switch does nothing.
     */
    @OnClick({R.id.txtSkip, R.id.txtSelectClient, R.id.txtSelectAgency, R.id.btnCaptureImage, R.id.btnSaveFillDCR, R.id.btnSaveFillDCRLater, R.id.imgDrawer, R.id.imgDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDelete:
                // Dropping the picture clears fileToUpload, hides the delete icon and puts the
                // placeholder image back in the preview.
                fileToUpload = null;
                imgDelete.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.ic_placeholder).into(imgPreview);
                break;
            case R.id.btnCaptureImage:
                // On M and later the whole permission set must be granted before the camera opens;
                // otherwise the request is made and the tap is not retried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAppPermissions(appPermissions)) {
                        takePicture();
                    } else {
                        requestAppPermissions(appPermissions);
                    }
                } else {
                    takePicture();
                }
                break;
            case R.id.btnSaveFillDCR:
                // The save checks run in order: network, unit chosen, unit list not empty, then
                // client or agency by customerType, then location. The first failing check shows
                // its message and ends the tap.
                if (SharedObjects.isNetworkConnected(this)) {
                    if (!checkUnit()) {
                        return;
                    } else if (!checkUnitSize()) {
                        return;
                    } else if (customerType.equalsIgnoreCase("c")) {
                        if (!checkClient()) {
                            return;
                        } else if (!checkClientSize()) {
                            return;
                        }
                    } else if (customerType.equalsIgnoreCase("a")) {
                        if (!checkAgency()) {
                            return;
                        } else if (!checkAgencySize()) {
                            return;
                        }
                    }
                    // Without a location there is nothing to tag, so a snackbar is shown instead
                    // of saving.
                    if (mCurrentLocation == null) {
                        AppConstants.showSnackBarAutoHide(this, getString(R.string.err_could_not_capture_location), txtSelectClient);
                    } else {
                        saveGeoTagData(false);
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            case R.id.btnSaveFillDCRLater:
                // Same chain as the button above; only the final saveGeoTagData(true) differs,
                // which goes back after the success dialog.
                if (SharedObjects.isNetworkConnected(this)) {
                    if (!checkUnit()) {
                        return;
                    } else if (!checkUnitSize()) {
                        return;
                    } else if (customerType.equalsIgnoreCase("c")) {
                        if (!checkClient()) {
                            return;
                        } else if (!checkClientSize()) {
                            return;
                        }
                    } else if (customerType.equalsIgnoreCase("a")) {
                        if (!checkAgency()) {
                            return;
                        } else if (!checkAgencySize()) {
                            return;
                        }
                    }
                    if (mCurrentLocation == null) {
                        AppConstants.showSnackBarAutoHide(this, getString(R.string.err_could_not_capture_location), txtSelectClient);
                    } else {
                        saveGeoTagData(true);
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
            case R.id.txtSelectClient:
                // The search dialogs open only after a unit is chosen, since their lists come from
                // that unit's fetch.
                if (!checkUnit()) {
                    return;
                } else if (!checkUnitSize()) {
                    return;
                } else {
                    showClientSearchDialog();
                }
                break;
            case R.id.txtSelectAgency:
                if (!checkUnit()) {
                    return;
                } else if (!checkUnitSize()) {
                    return;
                } else {
                    showAgencySearchDialog();

                }
                break;
            case R.id.imgDrawer:
                onBackPressed();
                break;
            case R.id.txtSkip:
                // Skipping goes to NewEntryActivity without a "GeoTagData" extra and closes this
                // screen; cancel keeps the user here.
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(GeoTagActivity.this);
                builder.setMessage(getString(R.string.skip_geo_tag_msg));
                builder.setCancelable(false)
                        .setPositiveButton(getString(R.string.continuee), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                startActivity(new Intent(GeoTagActivity.this, NewEntryActivity.class));
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();
                break;
        }
    }

    /**
     * Builds a new dialog on each call, so rvClient and txtClientError always point into the
     * newest one. setClientAdapter runs only after both are looked up, because it writes to them.
     */
    private void showClientSearchDialog() {
        dialogClientSearch = new Dialog(this, R.style.CustomDialog);
        dialogClientSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClientSearch.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogClientSearch.setContentView(R.layout.dialog_new_meeting_client_search);
        dialogClientSearch.setCancelable(true);

        // centre the dialog and dim what lies behind it
        Window window = dialogClientSearch.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // Full screen width, height sized to the content.
        dialogClientSearch.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvClient = dialogClientSearch.findViewById(R.id.rvClient);
        rvClient.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        EditText edtSearch = dialogClientSearch.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogClientSearch.findViewById(R.id.imgClose);
        txtClientError = dialogClientSearch.findViewById(R.id.txtClientError);
        TextView txtAddNewClient = dialogClientSearch.findViewById(R.id.txtAddNewClient);
        txtAddNewClient.setVisibility(View.GONE);

        setClientAdapter();

        //Search Client
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before an adapter exists does nothing; with one, the adapter's filter
                // narrows the list and reports back through onViewHideListener.
                if (clientSearchAdapter != null) {
                    clientSearchAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClientSearch.dismiss();
            }
        });
        // The dialog was just created, so it is never showing yet and this always shows it.
        if (!dialogClientSearch.isShowing()) {
            dialogClientSearch.show();
        }
    }

    /**
     * Mirrors showClientSearchDialog for agencies, with its own layout and setAgencyAdapter.
     */
    private void showAgencySearchDialog() {
        dialogAgency = new Dialog(this, R.style.CustomDialog);
        dialogAgency.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAgency.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogAgency.setContentView(R.layout.dialog_new_meeting_agency_search);
        dialogAgency.setCancelable(true);

        // centre the dialog and dim what lies behind it
        Window window = dialogAgency.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogAgency.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rvAgency = dialogAgency.findViewById(R.id.rvAgency);
        EditText edtSearch = dialogAgency.findViewById(R.id.edtSearch);
        ImageView imgClose = dialogAgency.findViewById(R.id.imgClose);
        txtAgencyError = dialogAgency.findViewById(R.id.txtAgencyError);
        TextView txtAddNewAgency = dialogAgency.findViewById(R.id.txtAddNewAgency);
        txtAddNewAgency.setVisibility(View.GONE);

        setAgencyAdapter();

        //Search Agency
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (agencySearchAdapter != null) {
                    agencySearchAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAgency.dismiss();
            }
        });
        if (!dialogAgency.isShowing()) {
            dialogAgency.show();
        }
    }

    /**
     * Check Unit - if not selected, show warning
     *
     * @return
     */
    private boolean checkUnit() {
        // Position 0 is the placeholder row; a spinner with no adapter reports -1, which passes
        // here and is caught by checkUnitSize instead.
        if (spnUnit.getSelectedItemPosition() == 0) {
            AppConstants.showSnackBarAutoHide(this, "Select unit", spnUnit);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check Unit - if array size 0, that means no unit found, show warning
     *
     * @return
     */
    private boolean checkUnitSize() {
        if (arrUnit.size() == 0) {
            AppConstants.showSnackBarAutoHide(this, "No unit found", spnUnit);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check Client - if not selected, show warning
     *
     * @return
     */
    private boolean checkClient() {
        if (selectedClient == null) {
            // The snackbar is anchored to btnCaptureImage, as are those of the other client and
            // agency checks.
            AppConstants.showSnackBarAutoHide(this, "Select client", btnCaptureImage);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check client - if array size 0, that means no client found, show warning
     *
     * @return
     */
    private boolean checkClientSize() {
        if (arrClient.size() == 0) {
            AppConstants.showSnackBarAutoHide(this, "No client found", btnCaptureImage);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check Agency - if not selected, show warning
     *
     * @return
     */
    private boolean checkAgency() {
        if (selectedAgency == null) {
            AppConstants.showSnackBarAutoHide(this, "Select agency", btnCaptureImage);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check agency - if array size 0, that means no agency found, show warning
     *
     * @return
     */
    private boolean checkAgencySize() {
        if (arrAgency.size() == 0) {
            AppConstants.showSnackBarAutoHide(this, "No agency found", btnCaptureImage);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Add Geo Tag Data
     *
     * @param fillLater - if true - save data and close the screen, if false save data and open the DCR
     */
    private void saveGeoTagData(boolean fillLater) {
        // The progress dialog is cancellable here; both callbacks dismiss it.
        showProgressDialog(true);

        // "0" is sent for any id that has no pick. Client ids are sent whenever a client is held,
        // whatever customerType is; agency ids only for type "a".
        String selectedClientId = "0", selectedClientSAPCode = "0";
        String selectedAgencyId = "0", selectedAgencySAPCode = "0";

        if (selectedClient != null) {
            selectedClientId = selectedClient.getCLIENT_ID();
            selectedClientSAPCode = selectedClient.getSAP_CODE();
        }

        if (customerType.equalsIgnoreCase("a") && selectedAgency != null) {
            selectedAgencyId = selectedAgency.getAGENCY_ID();
            selectedAgencySAPCode = selectedAgency.getSapcode();
        }

        // The address sent is whatever txtAddress shows, which may still be the layout's text if
        // no geocoding result has arrived. The unit id is read at the spinner position, which the
        // checks in onClick have confirmed is a real unit.
        Call<JsonElement> call = RestClientStage.get().addGeoTag(selectedClientId, selectedClientSAPCode, "",
                txtAddress.getText().toString(), String.valueOf(mCurrentLocation.getLatitude()), String.valueOf(mCurrentLocation.getLongitude()), "",
                loginInfo.getUSER_ID(), arrUnit.get(spnUnit.getSelectedItemPosition()).getUNIT_ID(), selectedAgencyId, customerType, selectedAgencySAPCode);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("addGeoTag", response.body().toString());
                        JSONObject jsonResponse = new JSONObject(response.body().toString());
                        if (jsonResponse.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            // Each field is read with getString, so a missing key throws, lands in
                            // the catch below, and no dialog appears; the progress dialog is
                            // already dismissed.
                            JSONObject jsonObject = jsonResponse.getJSONObject("data");
                            GeoTagList bean = new GeoTagList();
                            GeoTagList.Data child = bean.new Data();
                            child.setCLIENTID(jsonObject.getString("CLIENTID"));
                            child.setAGENCYID(jsonObject.getString("AGENCY_ID"));
                            child.setCUSTOMER_TYPE(jsonObject.getString("CUSTOMER_TYPE"));
                            child.setUNIT_ID(jsonObject.getString("UNIT_ID"));
                            child.setGTAGID(jsonObject.getString("geotag_id"));

                            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(GeoTagActivity.this);
                            builder.setMessage(jsonResponse.getString(AppConstants.ResponseStatus.message));
                            builder.setCancelable(false)
                                    .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // fillLater true goes back, which closes this screen;
                                            // false opens NewEntryActivity with child as the
                                            // "GeoTagData" extra, so GeoTagList.Data must be
                                            // Serializable or Parcelable for this putExtra to
                                            // compile.
                                            if (fillLater) {
                                                onBackPressed();
                                            } else {
                                                startActivity(new Intent(GeoTagActivity.this, NewEntryActivity.class).putExtra("GeoTagData", child));
                                                finish();
                                            }
                                        }
                                    });
                            builder.show();

                        } else {
                            Toast.makeText(GeoTagActivity.this, jsonResponse.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Log.e("addGeoTag", "Error");
                Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes a new MyLocationManager on each call; it is called from onStart, from the permission
     * result and on return from the settings screen.
     */
    protected void startLocationUpdates() {
        // start the location update service
        myLocationManager = new MyLocationManager(this);
        myLocationManager.startLocation(this);
    }

    // PERMISSIONS-----------------------------------------------------------------------------------------------------------------------------------
    public boolean checkAppPermissions(String[] permissions) {
        // Collects every permission not yet granted; an empty list means all are granted. An empty
        // input array would also give true.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }

    private void requestAppPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Denied permissions are keyed by name, so a name listed twice counts twice in
            // deniedPermissions but appears once in the map.
            HashMap<String, Object> deniedAppPermissionsMap = new HashMap<>();
            int deniedPermissions = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedAppPermissionsMap.put(permissions[i], grantResults[i]);
                    ++deniedPermissions;
                }
            }
            if (deniedPermissions == 0) {
                Log.e("Permissions", "All permissions are granted!");
                startLocationUpdates();
            } else {
                // The "first" entry here follows HashMap iteration order, not the order in which
                // the permissions were requested.
                Set set = deniedAppPermissionsMap.entrySet();
                Iterator i = set.iterator();

                // only the first denied permission decides which dialog is shown
                if (i.hasNext()) {
                    Map.Entry me = (Map.Entry) i.next();

                    // The rationale check is false after the user has chosen not to be asked
                    // again, which routes to the dialog offering the settings screen instead of a
                    // new request.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            (String) me.getKey());
                    if (showRationale) {
                        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(GeoTagActivity.this);
                        builder.setMessage(getString(R.string.permission_msg));
                        builder.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton(getString(R.string.yes_grant_permission), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // The request is made again only if something is still
                                        // missing when the user agrees.
                                        if (!checkAppPermissions(appPermissions)) {
                                            requestAppPermissions(appPermissions);
                                        }
                                    }
                                });
                        builder.show();
                    } else {
                        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(GeoTagActivity.this);
                        builder.setMessage(getString(R.string.permission_msg_never_checked));
                        builder.setCancelable(false)
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        openSettings();
                                    }
                                });
                        builder.show();
                    }
                }
            }
        }
    }

    private void openSettings() {
        // Opens this app's own details page in system settings; the result comes back to
        // onActivityResult under SETTINGS_REQUEST_CODE.
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(myAppSettings, SETTINGS_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SETTINGS_REQUEST_CODE:
                // Permissions are checked again only when settings return RESULT_OK; location
                // starts if they are all granted, otherwise the system request is shown again.
                if (resultCode == RESULT_OK) {
                    if (checkAppPermissions(appPermissions)) {
                        startLocationUpdates();
                    } else {
                        requestAppPermissions(appPermissions);
                    }
                }
                break;
            // Request code 22 is answered by calling back into myLocationManager: OK restarts
            // updates, and cancel shows its settings dialog again, so cancelling keeps
            // re-prompting.
            case 22:
                switch (resultCode) {
                    case RESULT_OK:
                        // All required changes were successfully made
                        Log.e(TAG, "User agreed to make required location settings changes.");
                        myLocationManager.startLocation(this);
                        break;
                    case RESULT_CANCELED:
                        Log.e(TAG, "User chose not to make required location settings changes.");
                        //show dialog again for confirmation
                        myLocationManager.showLocationSettingDialog();
                        break;
                }
                break;
            case AppConstants.REQUEST_CODE_TAKE_PICTURE:
                // A cancelled capture leaves fileToUpload and the preview as they were; on success
                // onCaptureImage reads the file at imageUri.
                if (resultCode == RESULT_OK) {
                    onCaptureImage();
                }
                break;
            case AppConstants.SELECT_FILE_GALLERY:
                if (resultCode == RESULT_OK) {
                    // The gallery result needs the intent for the picked uri, so a null intent is
                    // ignored.
                    if (data != null) {
                        onSelectFromGalleryResult(data);
                    }
                }
                break;
        }
        // super runs after every case, including codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // saveGeoTagData's fillLater path relies on this to close the screen.
        super.onBackPressed();
        finish();
    }

    public void showProgressDialog(boolean canCancel) {
        // The dialog is made on first use and reused; it is not shown while the activity is
        // finishing.
        if (viewDialog == null) viewDialog = new ViewDialog(GeoTagActivity.this);
        if (!isFinishing()) {
            viewDialog.showDialog(canCancel);
        }
    }

    public void dismissProgressDialog() {
        // Expects showProgressDialog to have run first, because viewDialog is only created there.
        viewDialog.hideDialog();
    }

    @Override
    public void onLocationUpdateListener(Location mCurrentLocation) {
        // Stored before any use, so the map code and the geocoding task below see the new
        // location.
        this.mCurrentLocation = mCurrentLocation;
        if (mCurrentLocation != null) {
            Log.e("Location", this.mCurrentLocation.getLatitude() + " : " + this.mCurrentLocation.getLongitude());
        }
        // Before the map is ready only the address is refreshed.
        if (mMap != null) {
            // With no marker held, onMapReady runs again: it registers the camera listener again
            // and animates to the new location at zoom 17.
            if (MyLocMarker != null) {
                MyLocMarker.setPosition(new LatLng(this.mCurrentLocation.getLatitude(), this.mCurrentLocation.getLongitude()));
                LatLng latLng = new LatLng(this.mCurrentLocation.getLatitude(), this.mCurrentLocation.getLongitude());
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                mMap.animateCamera(cameraUpdate);
            } else {
                onMapReady(mMap);
            }
        }

        // Each update starts a new task; execute runs these tasks one at a time on AsyncTask's
        // serial executor, so addresses arrive in request order.
        ReverseGeoBean bean = new ReverseGeoBean(this.mCurrentLocation, "address");
        if (SharedObjects.isNetworkConnected(GeoTagActivity.this)) {
            new ReverseGeocodingTask(GeoTagActivity.this).execute(bean);
        }
    }

    /**
     * Reverse Geocoding Task
     */
    private class ReverseGeocodingTask extends AsyncTask<ReverseGeoBean, Void, ReverseGeoBean> {
        /**
         * Geocodes a location off the main thread and writes the address into txtAddress; the
         * returned bean carries only the address text.
         */
        Context mContext;
        /**
         * result starts null in each task; if an exception is thrown before it is set, the task
         * returns a bean with a null address and onPostExecute leaves txtAddress unchanged.
         */
        String result;

        public ReverseGeocodingTask(Context context) {
            super();
            mContext = context;
        }

        // Finding address using reverse geocoding
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReverseGeoBean doInBackground(ReverseGeoBean... params) {
            try {
                // Addresses come back in the device's default locale.
                Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

                Location loc = params[0].getmCurrentLocation();
                if (loc != null) {
                    // get the first address in the list, if any
                    List<Address> addresses = null;
                    try {
                        // At most one address is asked for. An IOException, such as no network or
                        // no geocoder service, leaves addresses null, and result becomes "".
                        addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // use the full first line if it is long enough, otherwise build it from the parts
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder addressText = new StringBuilder();
                        String line = address.getAddressLine(0);
                        String city = address.getLocality();
                        String subLocality = address.getSubLocality();
                        String state = address.getAdminArea();
                        String country = address.getCountryName();
                        String postalCode = address.getPostalCode();

                        // A first line longer than 20 characters is used as it is. A shorter one,
                        // such as "Ring Rd" (7 characters), becomes "Ring Rd, <subLocality>,
                        // <city>, <state> <postalCode>, <country>"; StringBuilder writes a missing
                        // part as "null". A null first line throws at length() and is caught
                        // below.
                        if (line.length() > 20) {
                            addressText.append(address.getAddressLine(0));
                        } else {
                            addressText.append(line).append(", ")
                                    .append(subLocality).append(", ")
                                    .append(city).append(", ")
                                    .append(state).append(" ")
                                    .append(postalCode).append(", ")
                                    .append(country);
                        }
                        result = addressText.toString();
                    } else {
                        result = "";
                    }
                } else {
                    result = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ReverseGeoBean(result);

        }

        @Override
        protected void onPostExecute(ReverseGeoBean bean) {
            super.onPostExecute(bean);
            try {
                Log.e("Address", bean.getAddress() + " -");
                // Setting the address text view
                if (!TextUtils.isEmpty(bean.getAddress())) {
                    txtAddress.setText(bean.getAddress());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Full-screen picker: camera leads to takePicture and gallery to galleryIntent, and each
     * closes the dialog before starting the next activity.
     */
    public void showSelectImageDialog() {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_image_picker);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView close_dialog = dialogDate.findViewById(R.id.imgClose);
        LinearLayout llCamera = dialogDate.findViewById(R.id.llCamera);
        LinearLayout llGallery = dialogDate.findViewById(R.id.llGallery);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                takePicture();
            }
        });
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                galleryIntent();
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Add Photo from Gallery
     */
    private void galleryIntent() {
        // Shows a chooser over apps that can pick from the shared image store; the result returns
        // under SELECT_FILE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_image)), AppConstants.SELECT_FILE_GALLERY);
    }

    /**
     * Open Camera and get the required file
     **/
    private void takePicture() {
        // imageUri is stored before launch because the camera writes the full-size picture there
        // and onCaptureImage reads it back from that path.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = getOutputMediaFileUri(1);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, AppConstants.REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Create a file Uri for saving an image or video
     */
    public Uri getOutputMediaFileUri(int type) {
        // Only type 1 gives a file; any other type gives null from getOutputMediaFile.
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Create a File for saving an image or video
     */
    private File getOutputMediaFile(int type) {

        File mediaStorageDir = null;
        // From Android R on, files go to DBSalesApp in the public Documents folder; before that,
        // to DBSalesApp at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DBSalesApp");

        } else {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "DBSalesApp");
        }

        if (!mediaStorageDir.exists()) {
            // Creates the folder together with any missing parent folders on first use.
            mediaStorageDir.mkdirs();
            Log.e("Dir", "not exist");
        } else {
            Log.e("Dir", "exist");
        }

        // Names follow IMG_yyyyMMdd_HHmmss.jpg, so two files requested within the same second get
        // the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

    /**
     * Handle other method in background during image capture from camera
     */
    private void onCaptureImage() {
        // Decodes the camera file, turns it upright, scales it and writes it to a new JPEG in the
        // background, showing a non-cancellable progress dialog while it runs.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            Bitmap bitmap;
            Bitmap rotatedBitmap;
            Bitmap bitmapNew;
            File captured;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgressDialog(false);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //important to set inSampleSize to reduce memory consumption
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeFile(imageUri.getPath(), options);
                    ExifInterface exif = new ExifInterface(imageUri.getPath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    // Only the three rotation tags rotate the bitmap; normal, undefined and any
                    // other tag keep it as decoded.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = AppConstants.rotateImage(bitmap, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = AppConstants.rotateImage(bitmap, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = AppConstants.rotateImage(bitmap, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = bitmap;
                    }
                    int oldWidth = rotatedBitmap.getWidth();
                    int oldHeight = rotatedBitmap.getHeight();
                    int newHeight = 0;
                    int newWidth = 0;
                    int maxWidth = 600;
                    // The longer side becomes 600 and the other keeps the ratio: 2000x1500 gives
                    // 600x450, 1500x2000 gives 450x600, and a square takes the else branch,
                    // 1000x1000 giving 600x600. Smaller pictures are scaled up, so 300x200 gives
                    // 600x400.
                    if (oldWidth > oldHeight) {
                        newWidth = maxWidth;
                        newHeight = (newWidth * oldHeight) / oldWidth;
                    } else {
                        newHeight = maxWidth;
                        newWidth = (newHeight * oldWidth) / oldHeight;
                    }
                    //scale bitmap
                    bitmapNew = Bitmap.createScaledBitmap(rotatedBitmap, newWidth, newHeight, true);
                    //insert a delay here
                    Thread.sleep(100);
                    //Create a new JPEG image file which will be sent to the server
                    File file = getOutputMediaFile(1);
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 keeps the most detail; the size saving comes from the smaller
                    // dimensions.
                    bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // Set only after the file is fully written, so any failure above leaves
                    // captured null for onPostExecute.
                    captured = file;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                dismissProgressDialog();
                // This runs on the main thread after the background work. If decoding or writing
                // failed, nothing was captured: fileToUpload and the preview keep the earlier
                // picture, if any, and a toast says the capture failed.
                if (captured == null) {
                    Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                fileToUpload = captured;
                Uri selectedImage = Uri.fromFile(fileToUpload);
                Picasso.get().load(fileToUpload).into(imgPreview);
                imgDelete.setVisibility(View.VISIBLE);
            }
        };

        task.execute();
    }

    /**
     * Handle other method in background during image selection from gallery
     */
    private void onSelectFromGalleryResult(final Intent data) {
        // Mirrors onCaptureImage for a picked image, reading it through the content resolver
        // instead of from a file path.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            Bitmap bitmap;
            Bitmap rotatedBitmap;
            File picked;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgressDialog(false);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (data != null) {
                    try {
                        // The picked image is decoded at full size, with no sample size.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // The DATA column gives a file path so the EXIF orientation can be read. A
                        // null cursor or missing path throws, is caught, and leaves picked null.
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                        ExifInterface exif = new ExifInterface(picturePath);
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = AppConstants.rotateImage(bitmap, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = AppConstants.rotateImage(bitmap, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = AppConstants.rotateImage(bitmap, 270);
                                break;

                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                rotatedBitmap = bitmap;
                        }
                        int oldWidth = rotatedBitmap.getWidth();
                        int oldHeight = rotatedBitmap.getHeight();
                        int newHeight = 0;
                        int newWidth = 0;
                        int maxWidth = 600;
                        // The target size is worked out as in onCaptureImage, from the size of
                        // rotatedBitmap.
                        if (oldWidth > oldHeight) {
                            newWidth = maxWidth;
                            newHeight = (newWidth * oldHeight) / oldWidth;
                        } else {
                            newHeight = maxWidth;
                            newWidth = (newHeight * oldWidth) / oldHeight;
                        }
                        //scale bitmap
                        Bitmap bitmapCompressed = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        // The scaled bitmap is made from a fresh decode of the picked uri at the
                        // target size worked out above.
                        bitmap = Bitmap.createScaledBitmap(bitmapCompressed, newWidth, newHeight, true);
                        //insert a delay here
                        Thread.sleep(100);
                        //Create a new file which will be sent to the server
                        File file = getOutputMediaFile(1);
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        // Set only after the file is fully written, so a failure anywhere above
                        // leaves picked null.
                        picked = file;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                dismissProgressDialog();
                // A pick that could not be read or written leaves fileToUpload and the preview as
                // they were, and a toast says so.
                if (picked == null) {
                    Toast.makeText(GeoTagActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                fileToUpload = picked;
                Uri selectedImage = Uri.fromFile(fileToUpload);
                Picasso.get().load(fileToUpload).into(imgPreview);
            }
        };

        task.execute();
    }
}
