/*
 * Keeps one OkHttp WebSocket session to a path built from a base URL, a project name and a
 * connection type, and sends JSON subscribe, unsubscribe and keep-alive frames over it. Callers
 * set options through the chaining setters and then call connect. The shared listener stores the
 * socket in onOpen, and subscribe and unSubscribe send nothing until that has happened. onOpen
 * also starts an RxJava interval that calls touch; close, onClosed and onFailure dispose that
 * interval. Incoming text is parsed into WsResult and routed to the WsListener callbacks.
 */
package com.obverex.commonlibrary.network.ws;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketClient {
    private static final String TAG = "WebSocketClient";

    /**
     * 保活计时器
     */
    private Disposable mDisposable;

    private OkHttpClient mOkHttpClient = null;

    /**
     * Set only in onOpen and cleared in onClosed and onFailure; the send methods and isConnect
     * treat a non-null value as connected.
     */
    private WebSocket mWebSocket = null;
    /**
     * Connect timeout in seconds, passed to the OkHttpClient builder in connect.
     */
    private int TIME_OUT = 60;

    /**
     * 默认保活时间
     */
    private long touchTime = 30;
    /**
     * 默认地址
     */
    private String baseUrl = "ws://192.168.103.100:8080";
    /**
     * 默认项目名
     */
    private String projectName = "wxtoken";

    private WsListener wsListener = null;


    public WebSocketClient baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public WebSocketClient project(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public WebSocketClient touchTime(long time) {
        this.touchTime = time;
        return this;
    }


    /**
     * Stores the callback target; the type parameter T is not used.
     */
    public <T> WebSocketClient linstener(WsListener listener) {
        this.wsListener = listener;
        return this;
    }

    /**
     * 连接WebSocket
     */
    public void connect(String wsConnectType) {

        StringBuilder stringBuilder = new StringBuilder(baseUrl);
        stringBuilder.append("/");
        stringBuilder.append(projectName);
        stringBuilder.append("/");
        stringBuilder.append(wsConnectType);
        stringBuilder.append("?token=");

        LogUtils.d(TAG, "WebSocket连接地址：" + stringBuilder.toString());

        // A new client is built on every call. Connecting is asynchronous, and the outcome arrives
        // through mWebSocketListener.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(stringBuilder.toString()).build();

        mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    /**
     * <p>订阅</p>
     *
     */
    @SuppressWarnings(value={"unchecked", "deprecation"})
    public <T> void subscribe(T info) {
        // Before onOpen, or after a close or failure, mWebSocket is null and the call is dropped
        // silently.
        if (mWebSocket != null) {
            // Gson serializes this as {"oper":"subscribe","topic":...}, using the field names of
            // WebSocketRequest.
            WebSocketRequest<T> webSocketRequest = new WebSocketRequest<>("subscribe", info);
            LogUtils.d(TAG, "send subscribe topic:" + info);
            mWebSocket.send(new Gson().toJson(webSocketRequest));
            Log.d(TAG, "send subscribe json: " + new Gson().toJson(webSocketRequest));
        }
    }

    /**
     * 取消订阅
     */
    @SuppressWarnings(value={"unchecked", "deprecation"})
    public <T> void unSubscribe(T info) {
        if (mWebSocket != null) {
            WebSocketRequest<T> webSocketRequest = new WebSocketRequest<>("unsubscribe", info);
            LogUtils.d(TAG, "send unsubscribe info:" + info);
            mWebSocket.send(new Gson().toJson(webSocketRequest));
        }
    }

    /**
     * 保活
     */
    @SuppressWarnings(value={"unchecked", "deprecation"})
    private void touch() {
        if (mWebSocket != null) {
            // The keep-alive frame has oper "touch" and an empty topic.
            WebSocketRequest<String> webSocketRequest = new WebSocketRequest<>("touch", "");
            mWebSocket.send(new Gson().toJson(webSocketRequest));
            LogUtils.d(TAG, "touch");
        }
    }

    /**
     * 是否WS已连接
     */
    public boolean isConnect() {
        return mWebSocket != null;
    }

    public void close() {
        // Disposing the timer stops any further touch calls from being scheduled.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (mWebSocket != null) {
            // 1000 is the normal-closure status code of the WebSocket protocol. mWebSocket stays
            // set until the listener's onClosed clears it.
            mWebSocket.close(1000, "close");
        }

        if (mOkHttpClient != null) {
            // Shutting down the dispatcher's executor stops this client's thread pool. A later
            // connect builds a fresh client.
            mOkHttpClient.dispatcher().executorService().shutdown();
        }
    }

    /**
     * One listener serves every connect call. OkHttp calls it on its own threads, not the Android
     * main thread.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(okhttp3.WebSocket webSocket, Response response) {
            mWebSocket = webSocket;

            // Observable.interval first emits after touchTime seconds and then every touchTime
            // seconds, on RxJava's computation scheduler. With the default of 30, the first touch
            // goes out 30 seconds after opening.
            mDisposable = Observable.interval(touchTime, TimeUnit.SECONDS).
                    subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            touch();
                        }
                    });
            if (wsListener != null) {
                wsListener.wsConnectSuccess();
            }
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, String text) {
            try {
                // Only messages with oper "subscribe" are routed; others are parsed and then
                // ignored. A non-empty data field is pushed content and goes to wsMessageReceive.
                // An empty or null data field is the acknowledgement of a subscribe and goes to
                // wsSubscribeSendSuccess. Any exception, including a parse error or a missing
                // oper, is caught and logged with the raw text.
                WsResult wsResult = new Gson().fromJson(text, WsResult.class);
                //如果是订阅的返回
                if (wsResult.oper.equals("subscribe")) {
                    //如果有值说明是有数据推送
                    if (!StringUtils.isNullOrEmpty(wsResult.data)) {
                        wsListener.wsMessageReceive(wsResult);
                    } else {
                        wsListener.wsSubscribeSendSuccess(wsResult);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "ws message error: " + text);
            }
        }

        @Override
        public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
            // Clearing the socket first makes isConnect false and turns the send methods into
            // no-ops before the callback runs.
            mWebSocket = null;
            if (wsListener != null) {
                wsListener.wsClosed();
            }
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            LogUtils.d(TAG, "ws close: " + StringUtils.nullToEmpty(reason));
        }

        @Override
        public void onFailure(okhttp3.WebSocket webSocket, Throwable t, @Nullable Response response) {
            LogUtils.d(TAG, "ws failed throwable: " + t.toString());
            t.printStackTrace();
            // Failure can happen before or after onOpen; either way the socket reference and the
            // timer are reset, so isConnect reports false.
            mWebSocket = null;
            if (wsListener != null) {
                wsListener.wsConnectFailed();
            }

            mWebSocket = null;

            if (mDisposable != null && !mDisposable.isDisposed())
                mDisposable.dispose();
        }
    };
}
