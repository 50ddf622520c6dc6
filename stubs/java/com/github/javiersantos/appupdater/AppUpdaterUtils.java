package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

/**
 * Stand-in for the javiersantos AppUpdater library (no registry serves it), which asks the app store
 * for the latest version. No store can be reached here, so start() reports onFailed(NETWORK_NOT_AVAILABLE)
 * on the main thread.
 */
public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE));
        }
    }
}
