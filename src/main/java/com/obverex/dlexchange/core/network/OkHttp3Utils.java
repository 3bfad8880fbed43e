/*
 * Lazily builds one OkHttpClient per OkHttp3Utils instance, with the header interceptor, a
 * body-level logger, 30-second timeouts and a 10 MB disk cache. Offline notices from MyIntercepter
 * arrive on updateHandler, which shows a toast for 300 and does nothing for 401.
 */
package com.obverex.dlexchange.core.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.obverex.dlexchange.MyApplication;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttp3Utils {

    private OkHttpClient mOkHttpClient;
    /**
     * requireNonNull makes construction fail with NullPointerException if the application instance
     * is not yet set.
     */
    private File cacheDirectory = new File(Objects.requireNonNull(MyApplication.Companion.getInstance()).getApplicationContext().getCacheDir().getAbsolutePath(), "MyCache"); //缓存文件夹
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk space for cached responses.
     */
    private Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

    /**
     * At BODY level the headers are printed too, including the token added by the interceptor that
     * runs earlier.
     */
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // keep the user token out of the log
            if (message.regionMatches(true, 0, "Authorization:", 0, 14)) {
                message = "Authorization: <redacted>";
            }
            Log.i("--网络请求--", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction must happen on a thread with a Looper, such as the main thread that the toasts
     * need.
     */
    private Handler updateHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Lets the normal callback and handleMessage dispatch run before the codes are
            // checked.
            super.dispatchMessage(msg);

            switch (msg.what) {

                case 401:
                    break;
                case 300:
                    Toast.makeText(MyApplication.Companion.getInstance().getApplicationContext(), "暂无网络", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // Application interceptors run in the order they are added, so the logger sees the
            // headers MyIntercepter has already set.
            okhttp3.OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new MyIntercepter(updateHandler))
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache)
                    .retryOnConnectionFailure(true);
            // Built only on the first call. Later calls return the same client, cache and
            // interceptors.
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }


}
