/*
 * Signs a user in and sends them to the home screen that matches their role. On create it binds
 * the views, shows the app version and, when online, asks the Play update service for an immediate
 * update. The login button or the keyboard's done action validates the two fields, then posts the
 * credentials. A success either routes at once or first calls a second endpoint, whose answer
 * decides whether the session may proceed. Routing writes the chosen corporate or state mode to
 * both the static AppConstants.isCorporate flag and SharedObjects, stores the user as JSON, then
 * starts the target activity and finishes this one.
 */
package com.pririno.sales;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.bean.Login;
import com.pririno.sales.home.HomeActivitySeason;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.home_bl_state.HomeBLStateActivity;
import com.pririno.sales.profile_admin.ProfileAdminActivity;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and editor-action listener. ButterKnife routes the two clickable
 * views to onClick, and the password field's keyboard action reaches onEditorAction.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtAlias)
    EditText edtAlias;
    @BindView(R.id.btnLogin)
    MaterialButton btnLogin;
    @BindView(R.id.tvForgotPw)
    TextView tvForgotPw;
    @BindView(R.id.cbPassword)
    CheckBox cbPassword;
    /**
     * Built once in initProgressDialog and shared by login and loginLogs. Both show it before
     * their request and dismiss it first thing in each callback.
     */
    ProgressDialog progressDialog;
    SharedObjects sharedObjects;
  @BindView(R.id.txtVersionName)
  TextView txtVersionName;
    /**
     * Holds the data part of the last successful login response. loginLogs and the routing code
     * read it, so it must be set before loginLogs runs.
     */
    private Login.Data loginInfo;

    /**
     * Ties the update flow started in requestInAppUpdate to the result checked in
     * onActivityResult.
     */
    private static final int IN_APP_REQUEST_CODE = 147;
    /**
     * Created anew on every inAppUpdate call and then read by requestInAppUpdate, so that call
     * must come first.
     */
    AppUpdateManager appUpdateManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. txtVersionName and edtPassword are only usable after the bind.
        setContentView(R.layout.activity_login);
        sharedObjects = new SharedObjects(this);
        // Keeps the keyboard closed when the screen opens. requestFocus switches it to always
        // visible once a field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        // The version is placed into the version string resource. The same getVersion value is
        // sent with each login request.
        txtVersionName.setText(getString(R.string.version, SharedObjects.getVersion(LoginActivity.this)));
        initView();
        edtPassword.setOnEditorActionListener(this);
        // The update check is skipped when offline, so no update prompt appears then.
        if(SharedObjects.isNetworkConnected(LoginActivity.this)){
            inAppUpdate();
        }
    }

    private void inAppUpdate() {
        // The info request is asynchronous and only the success listener acts. A failed lookup
        // leaves the login screen as it is.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Checks that the platform will allow the specified type of update.
            if (info.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                requestInAppUpdate(info);
            }
        });
    }

    private void requestInAppUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // Starts the full-screen update flow, whose outcome returns to onActivityResult under
            // IN_APP_REQUEST_CODE. A failure to send the intent is only printed.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    IN_APP_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the update screen, runs
        // the availability check again. The update is therefore offered again for as long as one
        // is available.
        if (requestCode == IN_APP_REQUEST_CODE) {
            //Checking Update flow response using its result code.
            if (resultCode != RESULT_OK)
            {
                Log.e("Update flow failed!", "" + resultCode);
                // If the update is cancelled or fails,
                // request to start the update again.
                inAppUpdate();
            }
        }
    }

    private void initView() {
        // The dialog is built before any login can be triggered, since login and loginLogs call
        // show on it.
        initProgressDialog();

        cbPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked shows the password as plain text, and unchecked adds the password
                // variation back so it is masked. In both cases the selection is set to the text
                // length, which keeps the cursor at the end after the input type changes.
                if (cbPassword.isChecked()) {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtPassword.setSelection(edtPassword.getText().length());
                } else {
                    edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtPassword.setSelection(edtPassword.getText().length());
                }
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Records when the screen became visible. onStop reads the same preference as the start of
        // the tracked interval.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the interval from EntryTime to now. Routing sets AppConstants.isCorporate before
        // calling finish(), so a stop caused by a successful login is tagged with the mode just
        // chosen.
        AppConstants.screenTracking(AppConstants.USER_ID, "Login", sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", LoginActivity.this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The done action behaves like the login button: it hides the keyboard, then validates and
        // logs in if online, or else shows the no-internet alert. Returning true consumes the
        // action; other actions return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SharedObjects.hideKeyboard(btnLogin, LoginActivity.this);
            if (AppUtils.isNetworkConnected(LoginActivity.this)) {
                ValidateFields();
            } else {
                AppConstants.showAlertDialog(getString(R.string.internet_msg), LoginActivity.this);
            }
            return true;
        }
        return false;
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /**
     * ButterKnife binds both views to this method, so only these two ids arrive here.
     */
    @OnClick({R.id.btnLogin, R.id.tvForgotPw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                SharedObjects.hideKeyboard(btnLogin, LoginActivity.this);
                // The connectivity check comes before validation, so an offline user sees the
                // internet alert even with empty fields.
                if (AppUtils.isNetworkConnected(LoginActivity.this)) {
                    ValidateFields();
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), LoginActivity.this);
                }
                break;
            case R.id.tvForgotPw:
                SharedObjects.hideKeyboard(btnLogin, LoginActivity.this);
                // Opens the support page in whatever app handles a view intent. Any exception, for
                // example when no such app exists, is only printed.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.example"));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The alias is checked first, and the password only if the alias passed, so at most one field
     * error is set per attempt. login runs only when both checks pass.
     */
    private void ValidateFields() {
        if (!validateEmail()) {
            return;
        }
        if (!validatePassword()) {
            return;
        }

        login();
    }
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage(getString(R.string.authenticating));
        // Cancelable lets the user close the spinner with back. Nothing here cancels the request,
        // so its callback still runs and can still route.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void dismissProgressDialog() {
        // Skips dismissing a dialog that the user already cancelled or that is not showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void login() {
        progressDialog.show();
        // The device's ANDROID_ID is sent with the credentials, together with the app version and
        // the fixed platform name.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Alias and password are sent trimmed, the same values the validators checked. enqueue
        // runs the call off the main thread, and Retrofit on Android delivers the callback on the
        // main thread, so the UI work inside is allowed.
        RestClient.post().login(edtAlias.getText().toString().trim(),
                edtPassword.getText().toString().trim(),
                SharedObjects.getVersion(LoginActivity.this), "android",android_id)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // Dismissing first means the spinner closes even if the parsing below
                            // throws. Any exception, such as a null body or a missing status key,
                            // is caught and printed without a message to the user.
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                Log.e("login",response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // The body is read as a JSON object so the status field can be
                                // checked first. Only on success is it parsed a second time with
                                // Gson into the Login bean.
                                String status = jsonObject.getString(AppConstants.ResponseStatus.status);

                                if (status.equals(AppConstants.ResponseStatus.status_success)) {
                                    Login login = (new Gson()).fromJson(response.body().toString(), Login.class);
                                    loginInfo = login.getData();
                                    // A non-empty Temp_pass equal to N, in any case, sends the
                                    // user through loginLogs, which must approve the session
                                    // before routing. An empty value or any other value, such as
                                    // Y, stores the session and routes right away.
                                    if(!TextUtils.isEmpty(loginInfo.getTemp_pass()) && loginInfo.getTemp_pass().equalsIgnoreCase("N")){
                                        loginLogs();
                                    }else {
                                        // The login state and two copies of the user JSON are
                                        // saved before navigation, so the next screen can read
                                        // them from preferences.
                                        sharedObjects.setPreference("TODAYS_DATE", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH));
                                        sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
                                        sharedObjects.setPreference("user_info", (new Gson()).toJson(loginInfo));
                                        sharedObjects.setPreference("user_info_org", (new Gson()).toJson(loginInfo));
                                        // Routing order: md opens a dialog to choose the mode,
                                        // CCSMO goes to HomeActivity in corporate mode, and
                                        // President or Coo go to HomeActivity in state mode. After
                                        // that, the user's STATE decides between corporate and
                                        // state. The level tests use equalsIgnoreCase, so MD and
                                        // md match alike.
                                        if(loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")){
                                            MDConfirmation();
                                        }else {
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("CCSMO")) {
                                                AppConstants.isCorporate = true;
                                                sharedObjects.setIsCorporate(true);
                                                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                                                // NEW_TASK with CLEAR_TOP, plus finish(), keeps this
                                                // login screen out of the back stack, so back from
                                                // the home screen does not return here.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("President") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                                AppConstants.isCorporate = false;
                                                sharedObjects.setIsCorporate(false);
                                                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else if (AppConstants.checkUserIsFromCorporate(loginInfo.getSTATE())) {
                                                AppConstants.isCorporate = true;
                                                sharedObjects.setIsCorporate(true);
                                                // Worked case: a level that checkUserIsFromTop
                                                // rejects, with an IS_MULTIPLE_ACCESS of y, goes to
                                                // ProfileAdminActivity because the check ignores
                                                // case. The same level with an empty or N value goes
                                                // to HomeBLCorpActivity. A level that
                                                // checkUserIsFromTop accepts always goes to
                                                // HomeActivity.
                                                Intent intent = new Intent(LoginActivity.this, AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()) ? HomeActivitySeason.class : (!TextUtils.isEmpty(loginInfo.getIS_MULTIPLE_ACCESS()) && loginInfo.getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y") ? ProfileAdminActivity.class: HomeBLCorpActivity.class));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                AppConstants.isCorporate = false;
                                                sharedObjects.setIsCorporate(false);
                                                // Same choice as the corporate branch, with
                                                // HomeBLStateActivity as the default screen on the
                                                // state side.
                                                Intent intent = new Intent(LoginActivity.this, AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()) ? HomeActivitySeason.class : (!TextUtils.isEmpty(loginInfo.getIS_MULTIPLE_ACCESS()) && loginInfo.getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y") ? ProfileAdminActivity.class: HomeBLStateActivity.class));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // A non-success status carries a server message, which is
                                    // shown as an alert while the user stays on this screen to
                                    // retry.
                                    String message = jsonObject.getString(AppConstants.ResponseStatus.message);
                                    AppConstants.showAlertDialog(message, LoginActivity.this);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        // Network or conversion failures show a generic toast, and the fields keep
                        // their contents for another try.
                        Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    private void loginLogs() {
        progressDialog.show();
        // This second call goes through RestClient.get() rather than post(). It sends the saved
        // user's id, alias and unit along with the version, platform name and ANDROID_ID.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        RestClient.get().loginLogs(loginInfo.getUSER_ID(),
                loginInfo.getUSER_ALIAS(),
                loginInfo.getUNIT(),SharedObjects.getVersion(LoginActivity.this), "android",android_id)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                String responseString = response.body().toString();
                                JSONObject jsonObject = new JSONObject(responseString);
                                String status = jsonObject.getString(AppConstants.ResponseStatus.status);

                                // This check compares against the literal success, not the
                                // AppConstants status value used in login.
                                if (status.equals("success")) {
                                    JSONObject jsonDataObject = jsonObject.getJSONObject(AppConstants.ResponseStatus.data);
                                    // The data object's active_status decides the outcome. Active,
                                    // in any case, saves the session and routes exactly as login
                                    // does; any other value shows the already-logged-in dialog and
                                    // keeps the user on this screen.
                                    String activeStatus = jsonDataObject.getString("active_status");
                                    if (activeStatus.equalsIgnoreCase("Active")) {
                                        sharedObjects.setPreference("TODAYS_DATE", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_DASH));
                                        sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGIN);
                                        sharedObjects.setPreference("user_info", (new Gson()).toJson(loginInfo));
                                        sharedObjects.setPreference("user_info_org", (new Gson()).toJson(loginInfo));
                                        // Same role routing as in login, including the md dialog
                                        // and the NEW_TASK and CLEAR_TOP flags.
                                        if(loginInfo.getUSER_LEVEL().equalsIgnoreCase("md")){
                                            MDConfirmation();
                                        }else {
                                            if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("CCSMO")) {
                                                AppConstants.isCorporate = true;
                                                sharedObjects.setIsCorporate(true);
                                                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else if (loginInfo.getUSER_LEVEL().equalsIgnoreCase("President") || loginInfo.getUSER_LEVEL().equalsIgnoreCase("Coo")) {
                                                AppConstants.isCorporate = false;
                                                sharedObjects.setIsCorporate(false);
                                                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else if (AppConstants.checkUserIsFromCorporate(loginInfo.getSTATE())) {
                                                AppConstants.isCorporate = true;
                                                sharedObjects.setIsCorporate(true);
                                                Intent intent = new Intent(LoginActivity.this, AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()) ? HomeActivitySeason.class : (!TextUtils.isEmpty(loginInfo.getIS_MULTIPLE_ACCESS()) && loginInfo.getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y") ? ProfileAdminActivity.class : HomeBLCorpActivity.class));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                AppConstants.isCorporate = false;
                                                sharedObjects.setIsCorporate(false);
                                                Intent intent = new Intent(LoginActivity.this, AppConstants.checkUserIsFromTop(loginInfo.getUSER_LEVEL()) ? HomeActivitySeason.class : (!TextUtils.isEmpty(loginInfo.getIS_MULTIPLE_ACCESS()) && loginInfo.getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y") ? ProfileAdminActivity.class: HomeBLStateActivity.class));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    } else {
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(LoginActivity.this);
                                        builder.setMessage(getString(R.string.already_logged_in));
                                        // The dialog can only be closed through OK, which simply
                                        // cancels it. No preferences are written on this path, so
                                        // the user is not signed in.
                                        builder.setCancelable(false)
                                                .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        builder.show();
                                    }

                                } else {
                                    // Unlike login, both a non-success status and a non-2xx
                                    // response show the generic toast here.
                                    Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        dismissProgressDialog();
                        Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    private void MDConfirmation() {
        // A full-width custom dialog that makes an md user choose between the state view and the
        // corporate view.
        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogDate.setContentView(R.layout.dialog_md_confirmation);
        // Not cancelable, so back or an outside tap cannot skip the choice; the dialog stays until
        // a button is pressed.
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Clears the blur flag and instead dims what is behind the dialog by 80 percent.
        lp.flags&=~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        lp.dimAmount=.8f;

        window.setAttributes(lp);
        // Setting the layout after the attributes makes the dialog span the screen width and take
        // the height of its content.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button btnState = (Button) dialogDate.findViewById(R.id.btnState);
        Button btnCorp = (Button) dialogDate.findViewById(R.id.btnCorp);
        // Both buttons dismiss the dialog, set the mode in the static flag and in SharedObjects,
        // and open HomeActivity with the login screen removed. They differ only in the mode value.
        btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                AppConstants.isCorporate = false;
                sharedObjects.setIsCorporate(false);
                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        btnCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
                AppConstants.isCorporate = true;
                sharedObjects.setIsCorporate(true);
                Intent intent = new Intent(LoginActivity.this, HomeActivitySeason.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // The guard keeps a second show call from reopening a dialog that is already visible.
        if(!dialogDate.isShowing())
            dialogDate.show();
    }

    /**
     * Checks only that the trimmed alias is non-empty, so an input of spaces alone fails and the
     * format is not checked here. On failure it sets the field error and moves focus to the field.
     */
    private boolean validateEmail() {
        String email = edtAlias.getText().toString().trim();

        if (email.isEmpty()) {
            edtAlias.setError(getResources().getString(R.string.errEmailRequired));
            requestFocus(edtAlias);
            return false;
        }

        return true;
    }

    private boolean validatePassword() {
        String pw = edtPassword.getText().toString().trim();
        // A password of only spaces counts as empty, because it is trimmed first, just as login
        // trims it before sending.
        if (pw.isEmpty()) {
            edtPassword.setError(getResources().getString(R.string.errPasswordRequired));
            requestFocus(edtPassword);
            return false;
        }
        return true;
    }

    /**
     * Returns false for null. Otherwise the whole text must match Android's EMAIL_ADDRESS pattern;
     * a match on part of the text is not enough.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    private void requestFocus(View view) {
        // The keyboard mode is switched to always visible only when the view actually took focus,
        // so the user can correct the field at once.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


}
