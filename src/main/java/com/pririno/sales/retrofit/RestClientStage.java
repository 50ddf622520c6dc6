/*
 * Holds one shared Retrofit ApiService for the app in static fields. The static initializer builds
 * it when the class is first used, aimed at a fixed base URL; changeApiBaseUrl rebuilds the
 * client, builder and service for a URL picked by a code string. get and post both return the
 * current service, so a reference taken before a change keeps the old base URL.
 */
package com.pririno.sales.retrofit;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientStage {

    /**
     * Used once by setupRestClient, then replaced outright by changeApiBaseUrl.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder().callbackExecutor(ServerSetting.MAIN_THREAD);
    private static Retrofit retrofit;
    /**
     * Stays null until changeApiBaseUrl runs, since setupRestClient does not set it.
     */
    public static String apiBaseUrl;
    public static Context context;

    static {
        // REST_CLIENT is declared below this block, but its declaration has no initializer, so the
        // value assigned inside setupRestClient is not reset afterwards.
        setupRestClient();
    }

    private static ApiService REST_CLIENT;

    private RestClientStage() {
    }

    public static ApiService get() {
        return REST_CLIENT;
    }

    public static ApiService post() {
        return REST_CLIENT;
    }

    private static void setupRestClient() {
        Log.e("setupRestClient", "Called");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only if the RestClientStage tag is loggable at DEBUG, checked once
        // when the client is built.
        httpLoggingInterceptor.setLevel(Log.isLoggable("RestClientStage", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new HostSelectionInterceptor())
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();
        retrofit = builder.baseUrl("https://alt.example/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        REST_CLIENT = retrofit.create(ApiService.class);
    }


    public static void changeApiBaseUrl(String newApiBaseUrl) {

        // "0", "1" and "2" select prod, beta and alt; any other code falls back to prod, and a
        // null argument throws here.
        if (newApiBaseUrl.equals("0")) {
            apiBaseUrl = "https://prod.example/";
        } else if (newApiBaseUrl.equals("1")) {
            apiBaseUrl = "https://beta.example/";
        } else if (newApiBaseUrl.equals("2")) {
            apiBaseUrl = "https://alt.example/";
        } else {
            apiBaseUrl = "https://prod.example/";
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(Log.isLoggable("RestClientStage", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new HostSelectionInterceptor())
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();

        // A fresh builder is made so the old base URL, client and converter are not carried over
        // or the converter added twice.
        builder = new Retrofit.Builder().callbackExecutor(ServerSetting.MAIN_THREAD)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(apiBaseUrl);

        retrofit = builder.build();

        // Only after this assignment do get and post return the service for the new base URL.
        REST_CLIENT = retrofit.create(ApiService.class);

        Log.e("BASE", retrofit.baseUrl().toString());
    }


}
