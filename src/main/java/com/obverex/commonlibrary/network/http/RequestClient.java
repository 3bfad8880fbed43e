/*
 * Builds one OkHttpClient with cookies, a 10 MB disk cache under the app cache directory, cache
 * and parsing interceptors, body logging, 60-second timeouts and a connection pool. All of this is
 * set once in the private constructor. getInstance creates the instance lazily, and
 * getOkHttpClient hands out the client.
 */
package com.obverex.commonlibrary.network.http;

import com.obverex.commonlibrary.BaseApplication;
import com.obverex.commonlibrary.utils.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RequestClient {
    /**
     * Applied to connect, write and read alike.
     */
    private static final int DEFAULT_TIMEOUT = 60; // 超时时间 s
    private static RequestClient mRequestClient;
    private OkHttpClient mOkHttpClient;
    private File httpCacheDirectory;
    private Cache cache = null;

    private RequestClient() {

        if (httpCacheDirectory == null) {
            httpCacheDirectory = new File(BaseApplication.getInstance().getCacheDir(), "http_cache");
        }

        // 设置缓存 10M
        try {
            if (cache == null) {
                cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            }
        } catch (Exception e) {
            LogUtils.d("OKHttp", "Could not create http cache" + e.toString());
        }

        mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger())
                .cache(cache)
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new ParserDataInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build();
    }

    public static RequestClient getInstance() {
        if (mRequestClient == null) {
            synchronized (RequestClient.class) {
                mRequestClient = new RequestClient();
            }
        }
        return mRequestClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

}
