/*
 * Base for the app's screens that wraps each context with a locale and a view-pump wrapper,
 * reloads the saved login data on create and resume, and on resume with a network connection asks
 * the server whether the stored user may stay signed in. A "false" answer shows a dialog whose
 * button clears the stored session and restarts at the login screen. Subclasses can reuse
 * sharedObjects and the logout method.
 */
package com.pririno.sales;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pririno.sales.bean.Login;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {

    SharedObjects sharedObjects;
    private Login.Data loginInfo;
    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first, so the view-pump wrapper wraps the already-localized
        // context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so a login change saved by another screen is seen before
        // checkUser reads loginInfo.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        if (SharedObjects.isNetworkConnected(this))
            checkUser();

    }

    // Asks the server whether this device still holds the user's session; if not, logs out.
    private void checkUser() {
        // A non-empty parent user id takes precedence; with an empty parent id, USER_ID is sent
        // instead.
        String userId = TextUtils.isEmpty(loginInfo.getPARENT_USER_ID()) ? loginInfo.getUSER_ID() : loginInfo.getPARENT_USER_ID();
        // ANDROID_ID tells the server which device is asking about the session.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        RestClient.get().checkUser(userId, deviceId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        // The result field is only checked after the server reports status "true";
                        // any other combination leaves the user signed in.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals("true")) {
                            if (jsonObject.getString("result").equalsIgnoreCase("false")) {


                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(BaseActivity.this);
                                builder.setMessage(getString(R.string.already_logged_in));
                                // Not cancelable, so the dialog can only be closed through the
                                // button that logs out.
                                builder.setCancelable(false)
                                        .setPositiveButton(getString(R.string.OK),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        removeAllPreferenceOnLogout();
                                                    }
                                                });
                                builder.show();


                            }
                        }
                    }
                } catch (Exception e) {
                    // A null body, a missing key or bad JSON only prints the trace and leaves the
                    // session as it is.
                    e.printStackTrace();
                }

            }

            // A network failure leaves the session unchanged.
            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Marks the status as logged out, resets "app_environment" to "0", removes the stored user
     * keys and opens LoginActivity.
     */
    public void removeAllPreferenceOnLogout() {
        sharedObjects.setPreference(AppConstants.STATUS, AppConstants.STATUS_LOGOUT);
        sharedObjects.setPreference("app_environment", "0");
        sharedObjects.removeSinglePreference("user_info");
        sharedObjects.removeSinglePreference("user_info_org");
        sharedObjects.removeSinglePreference("user_img");
        sharedObjects.removeSinglePreference("user_is_corporate");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a signed-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Zero for both animations matches NO_ANIMATION and removes the transition.
        overridePendingTransition(0, 0);
        finish();
    }
}
