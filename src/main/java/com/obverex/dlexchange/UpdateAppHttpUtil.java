/*
 * Adapts OkHttpUtils to the update library's HttpManager interface, so the update flow can fetch
 * data by GET or POST and download a file through the app's HTTP client. Each method builds a
 * request, runs it asynchronously, and relays the client's callbacks to the matching HttpManager
 * callback. On failure, the exception and the response go through validateError, and its result is
 * what the caller receives.
 */
package com.obverex.dlexchange;

import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppHttpUtil implements HttpManager {


    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // The Authorization header carries the value stored under "user_token", or an empty string
        // if none is stored. Objects.requireNonNull throws a NullPointerException if the
        // application instance has not been set yet, so this must run after the application object
        // exists.
        GetBuilder builder = OkHttpUtils.
                get().addHeader("Authorization", SharedPreferencesTools.Companion.getInstance(Objects.requireNonNull(MyApplication.Companion.getInstance()).getApplicationContext())
                .getStringValue("user_token", "")).url(url);

                // For this GET builder the params map is sent as query parameters on the URL.
                builder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Both the exception and the response, which may be absent for network failures,
                // are passed to validateError before reaching the caller.
                callBack.onError(validateError(e, response));
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // The params go as a form body, and unlike asyncGet no Authorization header is added.
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callBack.onError(validateError(e, response));
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // FileCallBack writes the response body to fileName inside the directory path and hands
        // back the resulting File.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base class's onBefore runs before the caller is told the download is
                // starting.
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }


}
