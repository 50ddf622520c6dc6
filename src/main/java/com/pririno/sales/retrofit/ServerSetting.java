package com.pririno.sales.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

/**
 * The one setting that points the app's servers at this machine: when the Java system property
 * {@code sales.base.url} holds a URL (e.g. http://127.0.0.1:8080/), every REST client and every fixed
 * server URL passed through {@link #map(String)} keeps its path but takes that URL's scheme, host and
 * port. Without the property the code's own URLs stand.
 */
public final class ServerSetting {

    public static final String PROPERTY = "sales.base.url";

    /** Runs Retrofit callbacks on the main thread, as Retrofit does by itself on a device. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private ServerSetting() {
    }

    public static HttpUrl map(HttpUrl url) {
        String base = System.getProperty(PROPERTY);
        HttpUrl target = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    public static String map(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : map(parsed).toString();
    }
}
