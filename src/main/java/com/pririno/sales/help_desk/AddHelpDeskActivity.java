/*
 * Lets a user raise an IT help-desk request: it loads location and problem lists from the
 * help-desk service into two searchable spinners, checks the form and then sends the request. Each
 * list gets a placeholder entry at index 0, and spinner positions are used directly as indexes
 * into arrLocations and arrProblems, so list and adapter order must stay the same. An optional
 * gallery image is decoded on a background task, turned to match its EXIF orientation, scaled so
 * its longer side is 600 px and saved as a JPEG in fileToUpload. On submit, the image is uploaded
 * first when present, and the file path the server returns is passed to submitRequestOld.
 * Attaching an image first goes through a runtime storage-permission flow that can end on the
 * system app settings page.
 */
package com.pririno.sales.help_desk;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.HDLocations;
import com.pririno.sales.bean.HDProblems;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.SubmitHelpDesk;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.RestClientHD;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.video_tutorial.VideoPreviewActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that owns the help-desk form; the annotated view fields are filled only by
 * ButterKnife.bind in onCreate and must not be touched before that call.
 */
public class AddHelpDeskActivity extends BaseActivity {
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.txtAttachmentFile)
    TextView txtAttachmentFile;
    @BindView(R.id.imgRemoveAttachment)
    ImageView imgRemoveAttachment;
    @BindView(R.id.btnAttachment)
    Button btnAttachment;
    @BindView(R.id.btnPreviewAttachment)
    Button btnPreviewAttachment;
    /**
     * Not annotated, so it stays null until onCreate looks it up with findViewById.
     */
    TextView txtAppTitle;
    @BindView(R.id.spnLocation)
    SearchableSpinner spnLocation;
    @BindView(R.id.spnProblem)
    SearchableSpinner spnProblem;
    @BindView(R.id.progressBarLocation)
    ProgressBar progressBarLocation;
    @BindView(R.id.progressBarProblem)
    ProgressBar progressBarProblem;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.imgWatchVideo)
    ImageView imgWatchVideo;
    @BindView(R.id.llVideoView)
    LinearLayout llVideoView;
    @BindView(R.id.imgCloseVideo)
    ImageView imgCloseVideo;
    /**
     * Last touch action handled for the floating video view, so that an ACTION_UP that follows a
     * plain ACTION_DOWN (a tap with no drag) can be consumed.
     */
    int lastAction;
    SharedObjects sharedObjects;
    /**
     * Rebuilt with a new adapter every time a list finishes loading; submit reads the selected
     * item back through the array lists, not through these adapters.
     */
    ArrayAdapter<String> adapterLocations, adapterProblems;
    /**
     * Once loaded, index 0 is the placeholder with city id "0", so a spinner position maps
     * straight to an index here; stays empty when loading fails or the server sends no entries.
     */
    ArrayList<HDLocations> arrLocations = new ArrayList<>();
    /**
     * Same layout as arrLocations: index 0 is the placeholder with all ids "0", and the entries
     * from the server follow in server order.
     */
    ArrayList<HDProblems> arrProblems = new ArrayList<>();
    /**
     * Set on the background thread by the gallery task and cleared by the attach and remove
     * buttons; a non-null value makes submit upload the image before sending the request.
     */
    File fileToUpload;
    Uri imageUri;
    private Login.Data loginInfo;
    /**
     * Shared by showProgressDialog and dismissProgressDialog; each show replaces it, so dismiss
     * acts only on the most recent dialog and needs a show to have happened first.
     */
    private ProgressDialog progressDialog;
    /**
     * Horizontal and vertical offsets from the finger's raw screen position to the view's
     * position, captured on ACTION_DOWN so a drag moves the view without jumping.
     */
    float dX;
    float dY;
    /**
     * Folder name used under external storage for the scaled attachment images.
     */
    private static final String IMAGE_DIRECTORY_NAME = "DBSalesApp";


    /**
     * Applies the saved locale first and wraps that localized context with ViewPump, so that the
     * wrapper sees the chosen language when views are inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleManager.setLocale(newBase);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A VM policy built from an empty builder turns on no checks, so this replaces any VM
        // policy set earlier with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_add_help_desk);
        // Must run before any annotated view field is used; everything below depends on it.
        ButterKnife.bind(this);
        sharedObjects = new SharedObjects(this);
        // Can be null; the user-type check below guards against that, but later uses of loginInfo
        // read it directly.
        loginInfo = sharedObjects.getUserInfo();
        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText(getString(R.string.help_desk));
        spnLocation.setTitle(getString(R.string.select_location));
        spnLocation.setPositiveButton(getString(R.string.ok));
        spnProblem.setTitle(getString(R.string.select_problem));
        spnProblem.setPositiveButton(getString(R.string.ok));

        // Users whose type is "TEMP" (any letter case) can fill in the form but never see the
        // submit button.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_TYPE()) && loginInfo.getUSER_TYPE().equalsIgnoreCase("TEMP")) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // Both lists load in parallel and each fills its own spinner on its own; offline, only an
        // alert is shown and the spinners are left without adapters.
        if (SharedObjects.isNetworkConnected(this)) {
            getHelpDeskLocations();
            getHelpDeskProblems();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
        }

        // Attaches the drag handler to the floating video panel once per creation; onStart decides
        // whether the panel is shown.
        floatingVideoView();

    }

    /**
     * Drag math: on ACTION_DOWN the offset is view position minus finger position, and on
     * ACTION_MOVE the view goes to finger position plus that offset. Example: view x 100 and
     * finger raw x 150 give dX -50; when the finger moves to 200, the view moves to x 150, keeping
     * the same grip point.
     */
    private void floatingVideoView() {
        llVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    // There is no break here on purpose: an ACTION_UP after a move falls into
                    // default and returns false, while an ACTION_UP right after ACTION_DOWN is
                    // consumed with true.
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            return true;

                    default:
                        return false;
                }
                // Returning true for ACTION_DOWN and ACTION_MOVE keeps the rest of the gesture
                // coming to this listener.
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // In corporate mode the floating video is always hidden; otherwise it is shown again on
        // every start, even if the user closed it earlier.
        if (AppConstants.isCorporate){
            llVideoView.setVisibility(View.GONE);
        }else {
            if (llVideoView.getVisibility() == View.GONE){
                llVideoView.setVisibility(View.VISIBLE);
            }
        }

        // Entry time is stored as a preference so that onStop can report how long the screen was
        // open.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the stored entry time and the current time, tagged "corp" or "state" to match
        // AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, "Help Desk", sharedObjects.getPreference("EntryTime"),
                SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", this);
    }

    /**
     * Shows the spinner's progress bar and fetches locations asynchronously; the callback rebuilds
     * arrLocations from scratch and then rebinds the spinner.
     */
    private void getHelpDeskLocations() {
        progressBarLocation.setVisibility(View.VISIBLE);
        RestClientHD.get().getHelpDeskLocations().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarLocation.setVisibility(View.GONE);
                    // The list is replaced before anything is parsed, so an unsuccessful response
                    // ends with an empty spinner rather than stale entries.
                    arrLocations = new ArrayList<>();

                    if (response.isSuccessful()) {
                        // Looks at the top-level JSON type first; only an array is accepted, so a
                        // JSON object (for example an error payload) leaves the list empty.
                        Object json = new JSONTokener(response.body().toString()).nextValue();
                        if (json instanceof JSONArray) {

                            JSONArray jsonArray = new JSONArray(response.body().toString());
                            // The placeholder is added only when the server returns at least one
                            // entry, so an empty array gives a spinner with no items at all.
                            if (jsonArray.length() > 0) {
                                HDLocations firstObj = new HDLocations();
                                firstObj.setCity_id("0");
                                firstObj.setCity_name(getResources().getString(R.string.select_location));
                                arrLocations.add(firstObj);
                                // Gson maps each array element onto an HDLocations, and the
                                // entries are appended after the placeholder in server order.
                                List<HDLocations> dataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<HDLocations>>() {
                                }.getType());

                                for (int i = 0; i < dataList.size(); i++) {
                                    arrLocations.add(dataList.get(i));
                                }
                            }
                        }
                    }

                    // Reached for successful and unsuccessful HTTP responses alike; it is skipped
                    // only when parsing throws.
                    setLocationAdapter();

                } catch (Exception e) {
                    // Any parse or runtime error is only printed; the progress bar was already
                    // hidden at the top of the try block.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the spinner is still rebound, to an empty list, so it never
                // keeps entries from an earlier load.
                arrLocations = new ArrayList<>();
                progressBarLocation.setVisibility(View.GONE);
                setLocationAdapter();
                Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ArrayAdapter shows each HDLocations with its toString(); after binding, it preselects the
     * location that matches the user's job location.
     */
    private void setLocationAdapter() {
        adapterLocations = new ArrayAdapter(this, R.layout.itemview_spinner, arrLocations);
        spnLocation.setAdapter(adapterLocations);
        // Selection changes are ignored; the chosen position is read only when the form is
        // submitted.
        spnLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Compares the user's JOB_LOCATION with every city name, ignoring case. The loop never
        // breaks, so with duplicate names the last match wins; with no match the spinner stays on
        // the placeholder. Example: a JOB_LOCATION equal to the name at index 3 selects position
        // 3.
        if (arrLocations.size() > 0) {
            for (int i = 0; i < arrLocations.size(); i++) {
                if (loginInfo.getJOB_LOCATION().equalsIgnoreCase(arrLocations.get(i).getCity_name())) {
                    spnLocation.setSelection(i);
                }
            }
        }
    }

    /**
     * Loads problems in the same way as getHelpDeskLocations, with its own progress bar and its
     * own list.
     */
    private void getHelpDeskProblems() {
        progressBarProblem.setVisibility(View.VISIBLE);
        RestClientHD.get().getHelpDeskProblems().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarProblem.setVisibility(View.GONE);
                    arrProblems = new ArrayList<>();

                    if (response.isSuccessful()) {
                        Object json = new JSONTokener(response.body().toString()).nextValue();
                        if (json instanceof JSONArray) {

                            JSONArray jsonArray = new JSONArray(response.body().toString());
                            if (jsonArray.length() > 0) {
                                // The placeholder sets every id to "0" and the subproblem text to
                                // blank, so a position-0 selection can never look like a real
                                // problem.
                                HDProblems firstObj = new HDProblems();
                                firstObj.setIt_problem_id("0");
                                firstObj.setIt_service_category_id("0");
                                firstObj.setIt_subproblem_id("0");
                                firstObj.setIt_subproblem_desc("");
                                firstObj.setIt_problem_desc(getResources().getString(R.string.select_problem));
                                arrProblems.add(firstObj);
                                // Gson maps each element onto an HDProblems; the service category,
                                // problem and subproblem ids of the chosen entry are all sent on
                                // submit.
                                List<HDProblems> dataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<HDProblems>>() {
                                }.getType());

                                for (int i = 0; i < dataList.size(); i++) {
                                    arrProblems.add(dataList.get(i));
                                }
                            }
                        }
                    }

                    // Rebinds even when the response was unsuccessful, which leaves the problem
                    // spinner empty.
                    setProblemsAdapter();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the problem spinner is rebound to an empty list and a
                // generic error toast is shown.
                arrProblems = new ArrayList<>();
                progressBarProblem.setVisibility(View.GONE);
                setProblemsAdapter();
                Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the location spinner there is no preselection, so a freshly loaded problem spinner
     * starts on the placeholder.
     */
    private void setProblemsAdapter() {
        adapterProblems = new ArrayAdapter(this, R.layout.itemview_spinner, arrProblems);
        spnProblem.setAdapter(adapterProblems);
        spnProblem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Single handler for all clickable views, wired through ButterKnife and dispatched on the view
     * id.
     */
    @OnClick({R.id.imgDrawer, R.id.btnAttachment, R.id.imgRemoveAttachment, R.id.btnSubmit, R.id.btnPreviewAttachment, R.id.imgWatchVideo, R.id.imgCloseVideo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;

            // Hides the floating panel and opens the video preview with a fixed video id in the
            // "VideoID" extra.
            case R.id.imgWatchVideo:
                llVideoView.setVisibility(View.GONE);
                Intent videoPreviewIntent = new Intent(AddHelpDeskActivity.this, VideoPreviewActivity.class).putExtra("VideoID", "IT_HELP_DESK.mp4");
                startActivity(videoPreviewIntent);
                break;

            case R.id.imgCloseVideo:
                llVideoView.setVisibility(View.GONE);
                break;

            // Clears any earlier attachment before the picker opens, so cancelling the picker
            // leaves the form with no attachment.
            case R.id.btnAttachment:
                txtAttachmentFile.setText("");
                imgRemoveAttachment.setVisibility(View.GONE);
                btnPreviewAttachment.setVisibility(View.GONE);
                fileToUpload = null;
                // Runtime permissions exist only from Android M on; on older versions the gallery
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions(appPermissions)) {
                        galleryIntent();
                    } else {
                        requestPermissions(appPermissions);
                    }
                } else {
                    galleryIntent();
                }

                break;

            case R.id.imgRemoveAttachment:
                fileToUpload = null;
                txtAttachmentFile.setText("");
                imgRemoveAttachment.setVisibility(View.GONE);
                btnPreviewAttachment.setVisibility(View.GONE);
                break;

            // Preview is offered only while a processed image file exists.
            case R.id.btnPreviewAttachment:
                if (fileToUpload != null) {
                    showDocumentPreview();
                }
                break;

            // Checks run in order (network, location, problem, description) and the first one that
            // fails stops the submit.
            case R.id.btnSubmit:
                if (SharedObjects.isNetworkConnected(this)) {
                    // Position 0 is the placeholder entry, so it means no real location has been
                    // chosen.
                    if (spnLocation.getSelectedItemPosition() <= 0) {
                        Toast.makeText(this, getString(R.string.select_location), Toast.LENGTH_SHORT).show();
                    } else if (spnProblem.getSelectedItemPosition() <= 0) {
                        Toast.makeText(this, getString(R.string.select_problem), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edtReason.getText().toString())) {
                        edtReason.setError(getResources().getString(R.string.please_write_problem));
                        requestFocus(edtReason);
                    } else {
                        // With an attachment, submission happens later, inside the upload
                        // callback, using the returned path; without one, an empty path gives an
                        // empty file list.
                        if (fileToUpload != null) {
                            uploadFile(fileToUpload, "helpdesk");
                        } else {
                            submitRequestOld("");
                        }
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
                }
                break;
        }
    }

    /**
     * Sends the image as multipart part "FILE" together with the type as a form field. On a
     * success status it reads data.filepath and passes it to submitRequestOld; on any other
     * outcome the request is not submitted.
     */
    public void uploadFile(File file, String imagesType) {
        showProgressDialog();
        Log.e("upload :", "called");

        // This local fileToUpload hides the activity field of the same name inside this method.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("FILE", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        RestClient.post().uploadFileHelpDesk(RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), imagesType), fileToUpload).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // Dismisses before parsing so the dialog goes away even if parsing fails;
                    // submitRequestOld then shows a fresh dialog of its own.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("File upload", response.body().toString());
                        JSONObject respBody = new JSONObject(response.body().toString());
                        // A status other than the success constant shows the server's message and
                        // stops there, so no help-desk request is sent.
                        if (respBody.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject jsonObject = respBody.getJSONObject(AppConstants.ResponseStatus.data);
                            submitRequestOld(jsonObject.getString("filepath"));
                            Toast.makeText(AddHelpDeskActivity.this, respBody.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddHelpDeskActivity.this, respBody.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure shows a generic toast and nothing is submitted.
                Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the request as a SubmitHelpDesk bean and sends it as an object; the Gson JsonObject
     * built alongside mirrors the same fields and is only written to the log.
     */
    private void submitRequest(String filePaht) {

        showProgressDialog();
        String loggedEmail = "";
        String loggedMobile = "";
        String ipAddress = "";
        // Email comes from USER_NAME; empty-string defaults keep null out of the email and mobile
        // fields.
        if (!TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            loggedEmail = loginInfo.getUSER_NAME();
        }
        if (!TextUtils.isEmpty(loginInfo.getMOBILE_NO())) {
            loggedMobile = loginInfo.getMOBILE_NO();
        }

        // Prefers the first non-loopback interface address and falls back to the WiFi address;
        // each helper is called again to read the value after the check.
        if (!TextUtils.isEmpty(GetDeviceipMobileData())) {
            ipAddress = GetDeviceipMobileData();
        } else if (!TextUtils.isEmpty(GetDeviceipWiFiData())) {
            ipAddress = GetDeviceipWiFiData();
        }
        List<String> filePathList = new ArrayList<>();
        if (!TextUtils.isEmpty(filePaht)) {
            filePathList.add(filePaht);
        }


        SubmitHelpDesk submitHelpDesk = new SubmitHelpDesk();
        submitHelpDesk.setEmailid(loggedEmail);
        submitHelpDesk.setEmpid(loginInfo.getUSER_ID());
        submitHelpDesk.setAccessBy("1");
        submitHelpDesk.setMobile(loggedMobile);
        submitHelpDesk.setIp(ipAddress);
        submitHelpDesk.setDescription(edtReason.getText().toString().trim());
        // Ids are looked up by spinner position, which relies on each adapter having been built
        // from the list that is indexed here.
        submitHelpDesk.setLocation(arrLocations.get(spnLocation.getSelectedItemPosition()).getCity_id());
        submitHelpDesk.setCategory_id(arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_service_category_id());
        submitHelpDesk.setIt_problem_id(arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_problem_id());
        submitHelpDesk.setIt_subproblem_id(arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_subproblem_id());
        submitHelpDesk.setApp_type("sales_app");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("emailid", loggedEmail);
        jsonObject.addProperty("empid", loginInfo.getUSER_ID());
        jsonObject.addProperty("accessBy", "1");
        jsonObject.addProperty("mobile", loggedMobile);
        jsonObject.addProperty("ip", ipAddress);
        jsonObject.addProperty("description", edtReason.getText().toString().trim());
        jsonObject.addProperty("location", arrLocations.get(spnLocation.getSelectedItemPosition()).getCity_id());
        jsonObject.addProperty("category_id", arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_service_category_id());
        jsonObject.addProperty("it_problem_id", arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_problem_id());
        jsonObject.addProperty("it_subproblem_id", arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_subproblem_id());
        jsonObject.addProperty("app_type", "sales_app");
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(filePaht);
        Log.e("SubmitRequest", new Gson().toJson(jsonObject));

        RestClientHD.get().submitHelpDeskRequest(submitHelpDesk).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    Log.e("submitRequest", response.body().toString());
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Compares against the literal "success", whereas uploadFile uses the
                        // status constant.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals("success")) {
                            // Passing true means that pressing OK on the dialog leaves the screen.
                            showAlertDialog(jsonObject.getString("message"), true);
                        } else {
                            showAlertDialog(getResources().getString(R.string.something_went_wrong), false);
                        }
                    } else {
                        showAlertDialog(getResources().getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by onClick and uploadFile. It sends the same fields as submitRequest, but through the
     * RestClientHD overload that takes each value as its own argument, along with a list of file
     * paths.
     */
    private void submitRequestOld(String filePaht) {

        showProgressDialog();
        String loggedEmail = "";
        String loggedMobile = "";
        String ipAddress = "";
        if (!TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            loggedEmail = loginInfo.getUSER_NAME();
        }
        if (!TextUtils.isEmpty(loginInfo.getMOBILE_NO())) {
            loggedMobile = loginInfo.getMOBILE_NO();
        }

        if (!TextUtils.isEmpty(GetDeviceipMobileData())) {
            ipAddress = GetDeviceipMobileData();
        } else if (!TextUtils.isEmpty(GetDeviceipWiFiData())) {
            ipAddress = GetDeviceipWiFiData();
        }
        // An empty path gives an empty list rather than a list holding one blank entry.
        ArrayList<String> filePathList = new ArrayList<>();
        if (!TextUtils.isEmpty(filePaht)) {
            filePathList.add(filePaht);
        }

        RestClientHD.get().submitHelpDeskRequest(loggedEmail, loginInfo.getUSER_ID(), "1", loggedMobile, ipAddress,
                edtReason.getText().toString().trim(), arrLocations.get(spnLocation.getSelectedItemPosition()).getCity_id(),
                arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_service_category_id(), arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_problem_id(),
                arrProblems.get(spnProblem.getSelectedItemPosition()).getIt_subproblem_id(), "sales_app", filePathList).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    Log.e("submitRequest", String.valueOf(response.body()));
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Only a "success" status shows the server's message and closes the screen
                        // afterwards; every other outcome shows the generic error and stays on the
                        // form.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals("success")) {
                            showAlertDialog(jsonObject.getString("message"), true);
                        } else {
                            showAlertDialog(getResources().getString(R.string.something_went_wrong), false);
                        }
                    } else {
                        showAlertDialog(getResources().getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(AddHelpDeskActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Non-cancelable dialog with only an OK button; shouldGoBack true makes OK close the screen,
     * which is used after a successful submit.
     */
    public void showAlertDialog(String Msg, final boolean shouldGoBack) {
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        alert_builder.setIcon(R.mipmap.ic_launcher);
        alert_builder.setMessage(Msg).setCancelable(false).setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (shouldGoBack) {
                            onBackPressed();
                        }
                    }
                });
        AlertDialog alert = alert_builder.create();
        alert.show();
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * address, IPv4 or IPv6, from whichever interface comes first. It returns null when every
     * address is loopback or the enumeration throws.
     */
    public String GetDeviceipMobileData() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress = inetAddress.getHostAddress().toString();
                        return ipAddress;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Current IP", ex.toString());
        }
        return null;
    }

    public String GetDeviceipWiFiData() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        @SuppressWarnings("deprecation")
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        return ip;
    }

    /**
     * Also used by the drawer icon and after a successful submit; finish() is called explicitly
     * after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows fileToUpload in a full-width, centred dialog with a dimmed background; Picasso loads
     * the local file, and the spinner is hidden on both success and error, with a placeholder
     * drawable on error.
     */
    private void showDocumentPreview() {
        final Dialog dialogDate = new Dialog(this);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_image_preview);
        dialogDate.setCancelable(true);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams windowLay = window.getAttributes();
        windowLay.gravity = Gravity.CENTER;

        // Clears the blur flag and uses a dim amount of 0.8 instead, so the screen behind is
        // darkened, not blurred.
        windowLay.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        windowLay.dimAmount = 0.8f;
        window.setAttributes(windowLay);
        // Width and height are set after setContentView, so the dialog fills the screen width and
        // wraps its content height.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView imgClose, imgPreview;
        imgClose = dialogDate.findViewById(R.id.imgClose);
        imgPreview = dialogDate.findViewById(R.id.imgPreview);
        ProgressBar progressBar = dialogDate.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        Picasso.get().load(fileToUpload).noFade().error(R.drawable.ic_no_image).into(imgPreview, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });
        dialogDate.show();

    }

    /**
     * Opens a chooser for picking an image from external media; the result comes back in
     * onActivityResult under SELECT_FILE_GALLERY.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Attachment"), SELECT_FILE_GALLERY);
    }

    /**
     * Request code that onActivityResult matches to route a picked image to
     * onSelectFromGalleryResult.
     */
    public static final int SELECT_FILE_GALLERY = 11;

    /**
     * Runs on an AsyncTask: onPreExecute shows a non-cancelable spinner; doInBackground decodes,
     * rotates, scales and writes the image into fileToUpload; onPostExecute updates the attachment
     * row on the UI thread. With null data, nothing is written and fileToUpload keeps its earlier
     * value.
     */
    private void onSelectFromGalleryResult(final Intent data) {
        new AsyncTask<Void, Void, Void>() {

            Bitmap bm;
            ProgressDialog progressDialog;
            Bitmap rotatedBitmap = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(AddHelpDeskActivity.this);
                progressDialog.setMax(100);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                if (data != null) {
                    try {
                        // Loads the full-resolution bitmap before the file path is resolved,
                        // because the later steps need both the pixels and the path.
                        bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        Uri selectedImageURI = data.getData();
                        Log.e("Data", selectedImageURI.getPath());
                        // The DATA column gives a file path, and ExifInterface is built from that
                        // path to read the orientation.
                        String[] filePaths = {MediaStore.MediaColumns.DATA};
                        Cursor cursor = getContentResolver().query(selectedImageURI, filePaths, null, null, null);
                        cursor.moveToFirst();
                        String fileName = cursor.getString(cursor.getColumnIndex(filePaths[0]));
                        Log.e("picturePath", String.valueOf(fileName));
                        cursor.close();
                        rotatedBitmap = bm;
                        ExifInterface exif = null;
                        try {
                            if (fileName == null) {
                                throw new IOException("No file path for the selected image");
                            }
                            exif = new ExifInterface(fileName);
                            // An image with no orientation tag reads as ORIENTATION_UNDEFINED and
                            // is kept as it is.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            // Only the 90, 180 and 270 degree cases are rotated; the flip and
                            // transpose orientations fall to default and keep the original bitmap.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_NORMAL:
                                    rotatedBitmap = bm;

                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotatedBitmap = AppConstants.rotateImage(bm, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotatedBitmap = AppConstants.rotateImage(bm, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotatedBitmap = AppConstants.rotateImage(bm, 270);
                                    break;
                                case ExifInterface.ORIENTATION_UNDEFINED:
                                    rotatedBitmap = bm;
                                    break;
                                default:
                                    rotatedBitmap = bm;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Fixes the longer side at 600 and scales the other side in proportion,
                        // with integer division truncating. Example: 4000x3000 gives height
                        // 3000*600/4000 = 450, so 600x450; 3000x4000 gives 450x600; a square goes
                        // to the else branch and becomes 600x600; smaller images are scaled up, so
                        // 300x200 becomes 600x400.
                        int maxHeight = 600;
                        int maxWidth = 600;
                        int width = rotatedBitmap.getWidth();
                        int height = rotatedBitmap.getHeight();
                        int newWidth = width;
                        int newHeight = height;

                        if (width > height) {
                            newHeight = height * maxWidth / width;
                            newWidth = maxWidth;
                        } else {
                            newWidth = width * maxHeight / height;
                            newHeight = maxHeight;
                        }

                        bm = Bitmap.createScaledBitmap(rotatedBitmap, newWidth, newHeight, true);

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // 1 = image file
                        fileToUpload = getOutputMediaFile(1);
                        // Writes JPEG at quality 100 into a new timestamped file; a failed write
                        // is only printed, and fileToUpload still names the new path.
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(fileToUpload);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // This is the task's own dialog, which hides the activity's progressDialog field
                // inside the task.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Shows the saved file's name and reveals the remove and preview buttons for it.
                if (fileToUpload != null) {
                    txtAttachmentFile.setText(fileToUpload.getName());
                    imgRemoveAttachment.setVisibility(View.VISIBLE);
                    btnPreviewAttachment.setVisibility(View.VISIBLE);
                }
            }

        }.execute();
    }


    /**
     * returning captured image
     */
    public Uri getOutputMediaFileUri(int type) {
        // Wraps the file chosen by getOutputMediaFile as a file-scheme Uri.
        return Uri.fromFile(getOutputMediaFile(type));
    }


    /**
     * returning image file
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir;
        // From Android R on, images go under the public Documents directory; on older versions
        // they go directly under the external storage root, in both cases inside
        // IMAGE_DIRECTORY_NAME.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS)
                            + "/"
                            + IMAGE_DIRECTORY_NAME);

        } else {
            mediaStorageDir = new File(
                    Environment.getExternalStorageDirectory()
                            + "/"
                            + IMAGE_DIRECTORY_NAME);
        }


        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Creates the whole folder chain on first use, so later writes have a parent
            // directory.
            mediaStorageDir.mkdirs();
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        // Only type 1 (image) is supported; any other type returns null.
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Creates a fresh dialog on each call, cancelable with back; it is not shown while the
     * activity is finishing, because its window may already be going away.
     */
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

    /**
     * Dismisses the dialog most recently created by showProgressDialog, but only while it is
     * showing, so calling it twice is harmless.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Distinguishes the permission prompt's callback from the return from the settings screen in
     * onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 10001;
    private static final int SETTINGS_REQUEST_CODE = 10002;

    /**
     * Both storage permissions are checked and requested together as one group.
     */
    public static String[] appPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Returns true only when every permission passed in is already granted; the list of missing
     * permissions is built but only its emptiness decides the result.
     */
    public boolean checkPermissions(String[] appPermissions) {
        //Check for all the permissions needed by the app, if all are granted, we can proceed
        List<String> permissionsNeeded = new ArrayList<String>();
        for (String permission : appPermissions) {
            if (ContextCompat.checkSelfPermission(AddHelpDeskActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }
        return permissionsNeeded.isEmpty();
    }

    //Prompt the user for asking permissions
    private void requestPermissions(String[] appPermissions) {
        // Goes through ActivityCompat so the call works across API levels; the answer arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, appPermissions, PERMISSION_REQUEST_CODE);
    }


    /**
     * Collects the denied permissions. When all are granted it only logs, so the user has to tap
     * attach again to open the gallery; otherwise it handles one denied permission, either
     * re-asking or pointing the user to app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // A HashMap has no defined order, so the denied permission that gets handled may
                // be any one of those denied.
                Map<String, Integer> permissionsMap = new HashMap<>();
                int deniedCount = 0;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permissionsMap.put(permissions[i], grantResults[i]);
                        deniedCount++;
                    }
                }

                //No permission is denied, all permissions are granted
                if (deniedCount == 0) {
                    Log.e("Permissions", "All permissions are granted!");
                } else {

                    //Only the first denied permission is handled: if the user did not check never ask again,
                    //offer to ask again, otherwise offer to open the App Settings Page
                    Set<Map.Entry<String, Integer>> deniedPermissionSet = permissionsMap.entrySet();
                    Iterator<Map.Entry<String, Integer>> it = deniedPermissionSet.iterator();
                    if (it.hasNext()) {
                        Map.Entry<String, Integer> pair = it.next();
                        String deniedPermission = pair.getKey();
                        int denyCode = pair.getValue();

                        //check if use do not check never ask again and try to see if he really want to grant the permission
                        if (ActivityCompat.shouldShowRequestPermissionRationale(AddHelpDeskActivity.this, deniedPermission)) {
                            //display pop up dialog to ask the user to grant the permission again
                            MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(this);
                            alert_builder.setMessage(getString(R.string.permission_msg));
                            alert_builder.setCancelable(false)
                                    .setNegativeButton(getString(R.string.no),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setPositiveButton(getString(R.string.yes_grant_permission), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Checks again before re-requesting, in case the
                                            // permissions were granted in the meantime.
                                            boolean allcheck = checkPermissions(appPermissions);
                                            if (!allcheck) {
                                                //if permission is not granted yet, we ask again
                                                requestPermissions(appPermissions);
                                            }
                                        }
                                    });
                            alert_builder.show();
                        } else {
                            //User also check never show again this can be any of the permissions that was denied, so we need to give user the option to go to the app settings page to grant permission
                            MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(this);
                            alert_builder.setMessage(getString(R.string.permission_msg_never_checked));
                            alert_builder.setCancelable(false)
                                    .setNegativeButton(getString(R.string.no),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Settings are opened for a result, so returning from
                                            // them triggers a new permission check in
                                            // onActivityResult.
                                            openSettings();
                                        }
                                    });
                            alert_builder.show();
                            // Has the same effect as the break that ends the case.
                            return;
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the system app-details page for this package, using SETTINGS_REQUEST_CODE as the
     * request code.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * Any return from settings re-checks the permissions and asks again if any are still
     * missing; a RESULT_OK gallery pick is processed. A cancelled pick does nothing, and the
     * attachment stays cleared by the attach button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST_CODE) {
            boolean allcheck = checkPermissions(appPermissions);
            if (!allcheck) {
                //if permission is not granted yet, we ask again
                requestPermissions(appPermissions);
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE_GALLERY) {
                onSelectFromGalleryResult(data);
            }
        }
    }
}
