package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback (the com.qianwen:okhttp-utils fork, not served by the
 * registry): turns an answer into T off the main thread; the on* methods run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public void onBefore(Request request, int id) {
    }

    /** progress: the part transferred, 0..1; total: the length in bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** One message for a failure: the exception's, then the HTTP status when there was an answer. */
    protected String validateError(Exception error, Response response) {
        StringBuilder message = new StringBuilder(String.valueOf(error.getMessage()));
        if (response != null) {
            message.append(" (").append(response.code()).append(' ').append(response.message()).append(')');
        }
        return message.toString();
    }
}
