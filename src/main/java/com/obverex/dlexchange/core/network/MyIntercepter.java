/*
 * Adds the stored user token as Authorization and a sanitized User-Agent to each request passing
 * through OkHttp. When the device reports no available network, it first posts message 300 to the
 * supplied handler and marks the request FORCE_CACHE, so OkHttp answers only from its cache and
 * returns 504 when nothing is cached. The response is returned unchanged.
 */
package com.obverex.dlexchange.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebSettings;

import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyIntercepter implements Interceptor {

    /**
     * Receives message 300 whenever a request is made while offline. OkHttp3Utils supplies a
     * handler that shows a toast for it.
     */
    private Handler updateHandler;

    public MyIntercepter(Handler updateHandler) {
        this.updateHandler = updateHandler;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Connectivity is checked on each request, on OkHttp's calling thread. sendEmptyMessage
        // hands the notice to the handler's own thread.
        if (!isNetworkReachable(MyApplication.Companion.getInstance().getApplicationContext())) {
            updateHandler.sendEmptyMessage(300);
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .header("Authorization", SharedPreferencesTools.Companion.getInstance(MyApplication.Companion.getInstance().getApplicationContext()).getStringValue("user_token",""))
                    .build();
        }
        // The User-Agent header is removed before it is added, so a caller-set value is replaced
        // rather than duplicated. The token is read from the "user_token" preference on each
        // request and defaults to an empty string.
        Response response = chain.proceed(request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("Authorization", SharedPreferencesTools.Companion.getInstance(MyApplication.Companion.getInstance().getApplicationContext()).getStringValue("user_token",""))
                .build());

        int code = response.code();
        return response;
    }

    private static String getUserAgent() {
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(MyApplication.Companion.getInstance().getApplicationContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer userAgentBuffer = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                userAgentBuffer.append(String.format("\\u%04x", (int) c));
            } else {
                userAgentBuffer.append(c);
            }
        }
        return userAgentBuffer.toString();
    }

    /**
     * Returns false when there is no active network, and otherwise the active network's
     * isAvailable result.
     */
    public Boolean isNetworkReachable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }

}
