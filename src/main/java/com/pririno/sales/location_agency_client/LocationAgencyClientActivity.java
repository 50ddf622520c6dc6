/*
 * Lets the user tag a client or an agency of their unit with the device's current position, its
 * looked-up address and an optional photo. onCreate binds the views, reads the saved login, wires
 * the client/agency radio toggle, fetches the unit once if online and starts location updates.
 * Each fix is stored in mCurrentLocation and turned into address text on a background thread. The
 * search dialogs need the unit to be loaded first; they fill selectedClient or selectedAgency, and
 * the picker dialog fills capturedImage. Submit sends everything through addGeoTag, which clears
 * the selections and photo only when the server reports success.
 */
package com.pririno.sales.location_agency_client;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MeetingAgency;
import com.pririno.sales.bean.MeetingClient;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.new_entry.AgencySearchAdapter;
import com.pririno.sales.new_entry.ClientSearchAdapter;
import com.pririno.sales.new_entry.MeetingForm;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocationUpdateListener;
import com.pririno.sales.utils.MyLocationManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location tagging from the drawer: the current position and its address are tagged to a chosen
 * client or agency, with an optional photo, through addGeoTag.
 */
public class LocationAgencyClientActivity extends NavigationDrawer implements LocationUpdateListener {

    /**
     * onActivityResult uses REQUEST_GALLERY and REQUEST_CAMERA to tell which picker returned, and
     * onRequestPermissionsResult uses PERMISSION_REQUEST_CODE to know when to retry startLocation.
     */
    private static final int REQUEST_GALLERY = 11, REQUEST_CAMERA = 33, PERMISSION_REQUEST_CODE = 10001;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.llRoot)
    View llRoot;
    @BindView(R.id.txtSearchClient)
    TextView txtSearchClient;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.btnCaptureImage)
    MaterialButton btnCaptureImage;
    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.txtSearchAgency)
    TextView txtSearchAgency;
    /**
     * rlClient and rlAgency are switched by the radio listener so that only the picker row
     * matching customerType is visible.
     */
    @BindView(R.id.rlClient)
    RelativeLayout rlClient;
    @BindView(R.id.rlAgency)
    RelativeLayout rlAgency;
    @BindView(R.id.radioCustomerType)
    RadioGroup radioCustomerType;

    /**
     * Supplies USER_ID for the unit lookup and for the submission, and UNIT for choosing among the
     * returned units.
     */
    private Login.Data loginInfo;
    private ProgressDialog progressDialog;
    private MyLocationManager myLocationManager;
    /**
     * Holds the last non-null fix; addGeoTag will not submit while it is still null.
     */
    private Location mCurrentLocation;
    /**
     * Set only from getUnit's response and null until then, so the search dialogs and submission
     * depend on that call having succeeded.
     */
    private MeetingUnit.Data unit;
    /**
     * selectedClient and selectedAgency are each set from their own search dialog and cleared
     * together after a successful submission.
     */
    private MeetingClient.Data selectedClient;
    private MeetingAgency.Data selectedAgency;
    /**
     * Kept across submissions until one succeeds; null means no photo, which imageToBase64 sends
     * as "".
     */
    private Bitmap capturedImage;
    /**
     * "c" for client and "a" for agency; it starts as "c", so a client is required until the radio
     * group reports a different choice.
     */
    private String customerType = "c";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_agency_client);
        ButterKnife.bind(this);
        // Must be read before getUnit runs, because getUnit uses its USER_ID and UNIT.
        loginInfo = new SharedObjects(this).getUserInfo();
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        radioCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radioAgency falls back to "c". For example, checking
                // radioAgency gives "a", which hides rlClient and shows rlAgency.
                customerType = checkedId == R.id.radioAgency ? "a" : "c";
                rlClient.setVisibility(customerType.equals("c") ? View.VISIBLE : View.GONE);
                rlAgency.setVisibility(customerType.equals("a") ? View.VISIBLE : View.GONE);
            }
        });
        // The unit is requested only here. If the device is offline at creation, unit stays null
        // and both search dialogs keep showing select_unit.
        if (SharedObjects.isNetworkConnected(this)) {
            getUnit();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }
        // Location starts whether or not the network is available, so a fix can already be waiting
        // once the unit arrives.
        startLocation();
    }

    private void startLocation() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only fine location is checked. When it is missing, both permissions are requested and no
        // manager is created yet; the grant callback calls this method again.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            return;
        }
        myLocationManager = new MyLocationManager(this);
        // Passing the activity as the listener routes every fix to onLocationUpdateListener.
        myLocationManager.startLocation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, decides the retry. A denial leaves location off,
        // so addGeoTag keeps reporting location_not_found.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startLocation();
    }

    @Override
    public void onLocationUpdateListener(Location location) {
        // Null fixes are ignored, so the previous location and address text stay in place.
        if (location == null)
            return;
        // The position is stored before the lookup, so a submission can use the coordinates even
        // if geocoding fails or has not finished.
        mCurrentLocation = location;
        // The address lookup runs off the main thread and lands back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "";
                try {
                    // Asks for at most one result. Geocoder can block or throw, and that is why
                    // the call sits on this thread inside the try.
                    List<Address> addresses = new Geocoder(LocationAgencyClientActivity.this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // getMaxAddressLineIndex is -1 when the result has no lines, so this check
                    // avoids reading a line that does not exist.
                    if (addresses != null && addresses.size() > 0 && addresses.get(0).getMaxAddressLineIndex() >= 0)
                        address = addresses.get(0).getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no address the coordinates are shown instead; latitude 12.5 and longitude
                // 77.25 give "12.5, 77.25". addGeoTag later sends this text as the address.
                final String text = TextUtils.isEmpty(address) ? location.getLatitude() + ", " + location.getLongitude() : address;
                // Views may only be touched on the main thread, so the text is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtAddress.setText(text);
                    }
                });
            }
        }).start();
    }

    /** The login's own unit (its code matched, else the first one) scopes the client and agency lists. */
    private void getUnit() {
        RestClient.get().getMeetingUnit(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        MeetingUnit bean = new Gson().fromJson(response.body().toString(), MeetingUnit.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // The first unit is the default, and each later unit whose UNIT_ID
                            // matches the login's UNIT, ignoring case, replaces it, so the last
                            // match wins. With units A1 and B2 and a login UNIT of "b2", B2 is
                            // chosen; with "C3", A1 is chosen.
                            unit = bean.getData().get(0);
                            for (MeetingUnit.Data data : bean.getData()) {
                                if (data.getUNIT_ID() != null && data.getUNIT_ID().equalsIgnoreCase(loginInfo.getUNIT()))
                                    unit = data;
                            }
                        }
                    }
                } catch (Exception e) {
                    // An unsuccessful or empty reply, or a parse error, leaves unit null without
                    // any message. Only a network failure shows a toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Toast.makeText(LocationAgencyClientActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the search dialog of clients or agencies of the unit; typing filters the list and a
     * tap picks the row.
     */
    private void showSearchDialog(boolean isClient) {
        // The lists are scoped by the unit's id, so nothing is fetched until getUnit has filled
        // it.
        if (unit == null) {
            Toast.makeText(this, getString(R.string.select_unit), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(isClient ? R.layout.dialog_new_meeting_client_search : R.layout.dialog_new_meeting_agency_search);
        RecyclerView rvList = dialog.findViewById(isClient ? R.id.rvClient : R.id.rvAgency);
        TextView txtError = dialog.findViewById(isClient ? R.id.txtClientError : R.id.txtAgencyError);
        // The add-new link is hidden because this screen only tags entries that already exist.
        dialog.findViewById(isClient ? R.id.txtAddNewClient : R.id.txtAddNewAgency).setVisibility(View.GONE);
        EditText edtSearch = dialog.findViewById(R.id.edtSearch);
        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The progress dialog is dismissed at the start of both callbacks, so it closes whatever
        // the outcome.
        showProgressDialog();
        Call<JsonElement> call = isClient ? RestClient.get().getMeetingClient(unit.getUNIT_ID()) : RestClient.get().getMeetingAgency(unit.getUNIT_ID());
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissProgressDialog();
                try {
                    // On an HTTP error the search dialog is never shown; only the progress dialog
                    // has been closed.
                    if (!response.isSuccessful())
                        return;
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The status is read separately from the Gson parse. A non-success status
                    // gives an empty list and the error text rather than no dialog.
                    boolean ok = jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success);
                    // Filterer lets the single text watcher below call whichever adapter was
                    // built, without knowing its type.
                    Filterer filterer;
                    int count;
                    if (isClient) {
                        MeetingClient bean = new Gson().fromJson(response.body().toString(), MeetingClient.class);
                        // The adapter always gets a list, which is empty when the status failed or
                        // the data is missing.
                        ArrayList<MeetingClient.Data> rows = ok && bean.getData() != null ? bean.getData() : new ArrayList<>();
                        ClientSearchAdapter adapter = new ClientSearchAdapter(rows, LocationAgencyClientActivity.this);
                        adapter.setOnItemClickListener(new ClientSearchAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, MeetingClient.Data data) {
                                selectedClient = data;
                                txtSearchClient.setText(data.getCLIENT_NAME());
                                dialog.dismiss();
                            }

                            @Override
                            public void onViewHideListener(boolean isShow) {
                                // The adapter reports whether any rows remain. isShow true hides
                                // the error text and false shows it.
                                txtError.setVisibility(isShow ? View.GONE : View.VISIBLE);
                            }
                        });
                        rvList.setAdapter(adapter);
                        filterer = text -> adapter.getFilter().filter(text);
                        count = rows.size();
                    } else {
                        MeetingAgency bean = new Gson().fromJson(response.body().toString(), MeetingAgency.class);
                        ArrayList<MeetingAgency.Data> rows = ok && bean.getData() != null ? bean.getData() : new ArrayList<>();
                        AgencySearchAdapter adapter = new AgencySearchAdapter(rows, LocationAgencyClientActivity.this);
                        adapter.setOnItemClickListener(new AgencySearchAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, MeetingAgency.Data data) {
                                selectedAgency = data;
                                txtSearchAgency.setText(data.getAGENCY_NAME());
                                dialog.dismiss();
                            }

                            @Override
                            public void onViewHideListener(boolean isShow) {
                                txtError.setVisibility(isShow ? View.GONE : View.VISIBLE);
                            }
                        });
                        rvList.setAdapter(adapter);
                        filterer = text -> adapter.getFilter().filter(text);
                        count = rows.size();
                    }
                    // Sets the initial state before any typing: zero rows shows the error text.
                    txtError.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
                    edtSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each edit passes the whole current text to the adapter's filter, not
                            // just the changed characters.
                            filterer.filter(s.toString());
                        }
                    });
                    // Shown only once the list and the watcher are in place; if any step above
                    // throws, the dialog never appears.
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(LocationAgencyClientActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A single-method callback so both adapters' filters fit the same lambda shape.
     */
    private interface Filterer {
        void filter(String text);
    }

    private void showImagePickerDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_image_picker);
        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
        LinearLayout llGallery = dialog.findViewById(R.id.llGallery);
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // No output location is given, so the camera returns only a small bitmap in the
                // "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The gallery pick returns a content Uri, which onActivityResult decodes through
                // the content resolver.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        });
        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling either picker, or a result with no intent, keeps whatever photo was already
        // chosen.
        if (resultCode != RESULT_OK || data == null)
            return;
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                capturedImage = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                capturedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a new pick fails to decode, the earlier photo, if any, stays in capturedImage and is
        // shown again.
        if (capturedImage != null) {
            imgPreview.setImageBitmap(capturedImage);
            imgPreview.setVisibility(View.VISIBLE);
        }
    }

    /** The photo travels as a base64 JPEG in the image field; "" when none was taken. */
    private String imageToBase64() {
        if (capturedImage == null)
            return "";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the upload smaller than a lossless format would. NO_WRAP below
        // keeps the string free of line breaks.
        capturedImage.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    private void addGeoTag() {
        // Only the selection matching customerType is checked, so a stale pick of the other type
        // does not block the submission.
        if (customerType.equals("c") && selectedClient == null) {
            Toast.makeText(this, getString(R.string.select_client), Toast.LENGTH_SHORT).show();
            return;
        }
        if (customerType.equals("a") && selectedAgency == null) {
            Toast.makeText(this, getString(R.string.select_agency), Toast.LENGTH_SHORT).show();
            return;
        }
        // The location is checked after the selection, so the user sees a missing pick before a
        // missing fix.
        if (mCurrentLocation == null) {
            Toast.makeText(this, getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isClient = customerType.equals("c");
        showProgressDialog();
        // For a client this sends its id and SAP code with agency id "0" and an empty agency SAP
        // code. For an agency it sends client id "0" and an empty SAP code with the agency's id
        // and sapcode. The address comes from txtAddress, so a lookup still in progress sends
        // whatever text it held before.
        RestClient.get().addGeoTag(isClient ? selectedClient.getCLIENT_ID() : "0", isClient ? selectedClient.getSAP_CODE() : "", imageToBase64(),
                txtAddress.getText().toString(), String.valueOf(mCurrentLocation.getLatitude()), String.valueOf(mCurrentLocation.getLongitude()), "",
                loginInfo.getUSER_ID(), unit.getUNIT_ID(), isClient ? "0" : selectedAgency.getAGENCY_ID(), customerType, isClient ? "" : selectedAgency.getSapcode())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        dismissProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                Log.e("addGeoTag", response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // Only a success status clears the form. The server's message is
                                // shown either way.
                                if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                                    // mCurrentLocation, the address and customerType are kept, so
                                    // another tag can be sent from the same spot.
                                    selectedClient = null;
                                    selectedAgency = null;
                                    capturedImage = null;
                                    txtSearchClient.setText(getString(R.string.select_client));
                                    txtSearchAgency.setText(getString(R.string.select_agency));
                                    imgPreview.setVisibility(View.GONE);
                                }
                                Toast.makeText(LocationAgencyClientActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Toast.makeText(LocationAgencyClientActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.imgDrawer, R.id.txtSearchClient, R.id.btnCaptureImage, R.id.txtSearchAgency, R.id.btnSubmit})
    public void onClick(View view) {
        // ButterKnife routes only the five ids in the annotation here, so a view added to the
        // switch must also be added there.
        switch (view.getId()) {
            case R.id.imgDrawer:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.txtSearchClient:
                showSearchDialog(true);
                break;
            case R.id.txtSearchAgency:
                showSearchDialog(false);
                break;
            case R.id.btnCaptureImage:
                showImagePickerDialog();
                break;
            case R.id.btnSubmit:
                // The submission goes through MeetingForm.whenOnline with addGeoTag as the action,
                // instead of calling it directly.
                MeetingForm.whenOnline(this, this::addGeoTag);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, so the drawer highlights this screen and hides items for the
        // corporate or state mode even after returning from another one.
        AppConstants.POSITION = AppConstants.MenuPosition.LOCATION;
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.getMenu().findItem(R.id.nav_location_agency_client).setChecked(true);
        AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager exists only if permission was granted, so the null check covers the case
        // where updates never started.
        if (myLocationManager != null)
            myLocationManager.stopLocation();
    }

    public void showProgressDialog() {
        // The field keeps only the most recent dialog, and that is the one dismissProgressDialog
        // closes.
        progressDialog = MeetingForm.showProgress(this);
    }

    public void dismissProgressDialog() {
        MeetingForm.dismiss(progressDialog);
    }
}
