/*
 * Builds, once at class load, an ApiService bound to the help-desk base URL, with body logging
 * when the RestClientHD tag is loggable at DEBUG, two-minute read and connect timeouts, Gson
 * conversion and callbacks on the main thread. get() returns that single instance and nothing here
 * rebuilds it.
 */
package com.pririno.sales.retrofit;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the help-desk server, in the form of RestClientStage.
 */
public class RestClientHD {

    private static Retrofit.Builder builder = new Retrofit.Builder().callbackExecutor(ServerSetting.MAIN_THREAD);
    private static Retrofit retrofit;

    static {
        setupRestClient();
    }

    /**
     * Has no initializer, so running the field initialisers in order does not overwrite the
     * service the static block above assigned.
     */
    private static ApiService REST_CLIENT;

    private RestClientHD() {
    }

    public static ApiService get() {
        return REST_CLIENT;
    }

    private static void setupRestClient() {
        Log.e("setupRestClient", "Called");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(Log.isLoggable("RestClientHD", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new HostSelectionInterceptor())
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();
        retrofit = builder.baseUrl("https://helpdesk.example/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        REST_CLIENT = retrofit.create(ApiService.class);
    }
}
