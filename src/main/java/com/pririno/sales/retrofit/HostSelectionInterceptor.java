/*
 * OkHttp interceptor that rewrites each outgoing request and adds a token header. It picks one of
 * two token values by matching the URL against three server prefixes, maps the URL through
 * ServerSetting.map, swaps in the host from setHost when one is set, then passes the request on.
 */
package com.pririno.sales.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    /**
     * volatile so a host set on one thread is seen by requests on OkHttp's threads; null keeps the
     * mapped URL's host.
     */
    private volatile String host;

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        String token = "YOUR_STAGE_API_TOKEN";
        // Tested on the URL before mapping, so ServerSetting.map does not change which token is
        // sent.
        if (chain.request().url().toString().contains("https://prod.example/") || chain.request().url().toString().contains("https://alt.example/") || chain.request().url().toString().contains("http://legacy.example/")) {
            token = "YOUR_API_TOKEN";
        }

        Request request = chain.request();
        request = request.newBuilder().url(ServerSetting.map(request.url())).build();
        String host = this.host;
        if (host != null) {
            HttpUrl newUrl = request.url().newBuilder()
                    .host(host)
                    .build();
            request = request.newBuilder().url(newUrl).addHeader("token", token).build();
        } else {
            request = request.newBuilder().addHeader("token", token).build();
        }
        return chain.proceed(request);
    }


}
