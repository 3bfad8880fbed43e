/*
 * Chooses between network and cache for each call according to connectivity. Offline requests are
 * forced to the OkHttp cache, and every response gets Cache-Control headers that allow it to be
 * stored.
 */
package com.obverex.commonlibrary.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obverex.commonlibrary.BaseApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：有网时每次都向服务器取新数据并把结果存入缓存，无网时只读缓存。
 * RequestClient adds it both as an application and as a network interceptor: the first rewrites
 * the request, the second the response headers that the OkHttp cache stores.
 */
public class CacheInterceptor implements Interceptor {
    // 无网时缓存可用的最长时间：4周
    private static final int MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = isNetworkConnected();
        if (!connected) {
            // FORCE_CACHE never touches the network; when no usable cached response exists, OkHttp
            // answers with a 504.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (connected) {
            // 有网：可缓存，但下次仍需重新请求
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        // A max-stale of 2419200 seconds (28 days) lets an offline read use a stale cached entry
        // up to that age.
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                .build();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
