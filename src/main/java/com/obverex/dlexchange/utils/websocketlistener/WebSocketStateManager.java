/*
 * Keeps one process-wide list of listeners and passes each WebSocketStateType change to all of
 * them. Callers get the single instance through getInstance, add or remove listeners, and call
 * webSocketStateChangeNotify from any thread. The notification is handed to the Android main
 * thread, where the list is walked and each listener is called in the order it was added.
 */
package com.obverex.dlexchange.utils.websocketlistener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 网络状态变化观察者
 **/

public class WebSocketStateManager {

    private static WebSocketStateManager webSocketStateManager;
    /**
     * Kept in the order listeners were added; the add method keeps nulls and duplicates out of it.
     */
    private ArrayList<WebSocketStateListener> webSocketStateListenerList;

    private WebSocketStateManager() {
        this.webSocketStateListenerList = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static WebSocketStateManager getInstance() {
        if (webSocketStateManager == null) {
            synchronized (WebSocketStateManager.class) {
                webSocketStateManager = new WebSocketStateManager();
            }
        }
        return webSocketStateManager;
    }

    public void addWebSocketStateChangeListener(WebSocketStateListener webSocketStateListener) {
        // Null and already registered listeners are ignored, so a listener is called at most once
        // per notification.
        if (webSocketStateListener != null && !webSocketStateListenerList.contains(webSocketStateListener)) {
            webSocketStateListenerList.add(webSocketStateListener);
        }
    }

    public void removeWebSocketStateChangeListener(WebSocketStateListener webSocketStateListener) {
        if (webSocketStateListener != null && webSocketStateListenerList.contains(webSocketStateListener)) {
            webSocketStateListenerList.remove(webSocketStateListener);
        }
    }

    /**
     * Delivery is posted to the main thread, so listeners run later and not inside this call.
     */
    public void webSocketStateChangeNotify(final WebSocketStateType webSocketStateType) {
        Observable.create(new ObservableOnSubscribe<WebSocketStateType>() {
            @Override
            public void subscribe(ObservableEmitter<WebSocketStateType> e) throws Exception {
                e.onNext(webSocketStateType);
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WebSocketStateType>() {
            @Override
            public void accept(WebSocketStateType webSocketStateType) throws Exception {
                // The list is read only when the item reaches the main thread, so a listener added
                // or removed after the notify call but before delivery is included or skipped.
                for (WebSocketStateListener webSocketStateListener : webSocketStateListenerList) {
                    webSocketStateListener.webSocketStateChange(webSocketStateType);
                }
            }
        });
    }
}
