/*
 * Keeps one app-wide pair of WebSocket connections and routes their pushes to typed listener
 * lists. getInstance creates the object and starts both connections at once. Subscribe calls may
 * come before a connection opens, because each Connection stores its topics and sends them all
 * again on every successful connect. A push is matched by the part of its topic before the first
 * dot, parsed once with Gson and given to every listener of that kind. Capital, order, trade and
 * user topics each keep one current key, so a new subscription replaces the old one.
 */
package com.obverex.dlexchange.api.ws;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.commonlibrary.network.ws.WebSocketClient;
import com.obverex.commonlibrary.network.ws.WsConstant;
import com.obverex.commonlibrary.network.ws.WsListener;
import com.obverex.commonlibrary.network.ws.WsResult;
import com.obverex.dlexchange.AppConfig;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;
import com.obverex.dlexchange.utils.websocketlistener.WebSocketStateManager;
import com.obverex.dlexchange.utils.websocketlistener.WebSocketStateType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * WebSocket 推送接口：行情（实时信息、全量实时信息、边际数据）走公共连接，资金、委托回报、成交回报和
 * 用户订阅走私有连接。
 * A topic is "name" or "name.key" (e.g. "instrumentOptional.a1801"); each push is a WsResult whose
 * topic says which listeners get it and whose data is the model's JSON. Subscriptions are kept and
 * sent again whenever a connection opens, and a lost connection is retried every 5 seconds.
 * Listeners are called on the socket's thread.
 */
public class WsApi {
    private static final long RECONNECT_DELAY_MS = 5000;

    /**
     * Each name is both the prefix of subscribed topics and a case label in dispatch.
     */
    private static final String TOPIC_INSTRUMENT_OPTIONAL = "instrumentOptional";
    private static final String TOPIC_HOT_INSTRUMENT_OPTIONAL = "hotInstrumentOptional";
    private static final String TOPIC_MBL_MARKET = "mblMarket";
    private static final String TOPIC_CAPITAL = "capital";
    private static final String TOPIC_ORDER_RETURN = "orderReturn";
    private static final String TOPIC_TRADE_RETURN = "tradeReturn";
    private static final String TOPIC_USER = "user";

    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static WsApi instance;

    private final Gson mGson = new Gson();
    /**
     * Reconnect attempts are posted here, so they run on the main thread rather than on the
     * socket's thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Connection mPublicConnection = new Connection(WsConstant.WsConnectType.WS_PUBLIC_MESSAGE);
    private final Connection mPrivateConnection = new Connection(WsConstant.WsConnectType.WS_MESSAGE);

    /**
     * These ArrayLists allow duplicates, so a listener added twice is called twice per push; only
     * order listeners can be removed here.
     */
    private final List<WsMessageListener<InstrumentOptionalModel>> mInstrumentOptionalListeners = new ArrayList<>();
    private final List<WsMessageListener<List<InstrumentOptionalModel>>> mHotInstrumentOptionalListeners = new ArrayList<>();
    private final List<WsMessageListener<List<MBLMarketModel>>> mMblMarketListeners = new ArrayList<>();
    private final List<WsMessageListener<CapitalModel>> mCapitalListeners = new ArrayList<>();
    private final List<WsMessageListener<OrderModel>> mOrderListeners = new ArrayList<>();
    private final List<WsMessageListener<TradeModel>> mTradeListeners = new ArrayList<>();

    /**
     * The topic now subscribed for each private kind, null until its first subscribe; it is kept
     * so that the next subscribe can drop it.
     */
    private String mUserTopic;
    private String mCapitalTopic;
    private String mOrderTopic;
    private String mTradeTopic;

    private WsApi() {
        mPublicConnection.connect();
        mPrivateConnection.connect();
    }

    public static synchronized WsApi getInstance() {
        if (instance == null) {
            instance = new WsApi();
        }
        return instance;
    }

    // ------------------------------ 监听 ------------------------------

    public void addInstrumentOptionalListener(WsMessageListener<InstrumentOptionalModel> l) {
        mInstrumentOptionalListeners.add(l);
    }

    public void addHotInstrumentOptionalListener(WsMessageListener<List<InstrumentOptionalModel>> l) {
        mHotInstrumentOptionalListeners.add(l);
    }

    public void addMblMarketListener(WsMessageListener<List<MBLMarketModel>> l) {
        mMblMarketListeners.add(l);
    }

    public void addCapitalListener(WsMessageListener<CapitalModel> l) {
        mCapitalListeners.add(l);
    }

    public void addOrderListener(WsMessageListener<OrderModel> l) {
        mOrderListeners.add(l);
    }

    public void removeOrderListener(WsMessageListener<OrderModel> l) {
        // Removes only the first occurrence of a listener that was added more than once.
        mOrderListeners.remove(l);
    }

    public void addTradeListener(WsMessageListener<TradeModel> l) {
        mTradeListeners.add(l);
    }

    // ------------------------------ 行情订阅 ------------------------------

    /**
     * 订阅合约实时信息
     */
    public void subscribeInstrumentOptional(List<String> instrumentIdList) {
        for (String instrumentId : instrumentIdList) {
            // Each id gives its own topic, which the public connection keeps for resending.
            mPublicConnection.subscribe(topic(TOPIC_INSTRUMENT_OPTIONAL, instrumentId));
        }
    }

    public void unSubscribeInstrumentOptional(List<String> instrumentIdList) {
        for (String instrumentId : instrumentIdList) {
            mPublicConnection.unSubscribe(topic(TOPIC_INSTRUMENT_OPTIONAL, instrumentId));
        }
    }

    /**
     * 订阅全量实时信息
     */
    public void subscribeHotInstrumentOptional() {
        // This topic has no key part, so it is sent as the bare name.
        mPublicConnection.subscribe(TOPIC_HOT_INSTRUMENT_OPTIONAL);
    }

    public void unSubscribeHotInstrumentOptional() {
        mPublicConnection.unSubscribe(TOPIC_HOT_INSTRUMENT_OPTIONAL);
    }

    /**
     * 订阅合约边际数据（买卖五档）
     */
    public void subscribeMblMarketData(List<String> instrumentIdList) {
        for (String instrumentId : instrumentIdList) {
            mPublicConnection.subscribe(topic(TOPIC_MBL_MARKET, instrumentId));
        }
    }

    public void unSubscribeMblMarketData(List<String> instrumentIdList) {
        for (String instrumentId : instrumentIdList) {
            mPublicConnection.unSubscribe(topic(TOPIC_MBL_MARKET, instrumentId));
        }
    }

    // ------------------------------ 用户订阅 ------------------------------

    /**
     * 订阅资金变化
     */
    public void subscribeCapitalChange(String userId) {
        // When the user changes from "u1" to "u2", "capital.u1" is unsubscribed before
        // "capital.u2" is subscribed; the same id again only subscribes again, and the set keeps
        // it once.
        mCapitalTopic = replacePrivateTopic(mCapitalTopic, topic(TOPIC_CAPITAL, userId));
    }

    /**
     * 订阅委托回报
     */
    public void subscribeOrderReturn(String clientId) {
        mOrderTopic = replacePrivateTopic(mOrderTopic, topic(TOPIC_ORDER_RETURN, clientId));
    }

    /**
     * 订阅成交回报
     */
    public void subscribeTradeReturn(String accountId) {
        mTradeTopic = replacePrivateTopic(mTradeTopic, topic(TOPIC_TRADE_RETURN, accountId));
    }

    private String replacePrivateTopic(String oldTopic, String newTopic) {
        // A previous topic equal to the new one is left alone, so no unsubscribe is sent for a
        // topic that stays.
        if (oldTopic != null && !oldTopic.equals(newTopic)) {
            mPrivateConnection.unSubscribe(oldTopic);
        }
        mPrivateConnection.subscribe(newTopic);
        return newTopic;
    }

    /**
     * 订阅用户（登录后）；同一时间只订阅一个用户
     */
    public void subscribeUserSubscribe(String clientId) {
        // Unlike the other private kinds, the old user topic is dropped even when the client id is
        // unchanged, and it is then subscribed again.
        unSubscribeUserSubscribe();
        mUserTopic = topic(TOPIC_USER, clientId);
        mPrivateConnection.subscribe(mUserTopic);
    }

    /**
     * 取消用户订阅（退出登录）
     */
    public void unSubscribeUserSubscribe() {
        if (mUserTopic != null) {
            mPrivateConnection.unSubscribe(mUserTopic);
            mUserTopic = null;
        }
    }

    // ------------------------------ 推送分发 ------------------------------

    private static String topic(String name, String key) {
        // String concatenation turns a null key into "name.null".
        return name + "." + key;
    }

    private static String topicName(String topic) {
        // Only the first dot counts: "mblMarket.a1801" gives "mblMarket", and a name without a dot
        // is returned whole.
        int index = topic.indexOf('.');
        return index < 0 ? topic : topic.substring(0, index);
    }

    private void dispatch(WsResult wsResult) {
        // A switch on a null String throws NullPointerException, so pushes without a topic are
        // dropped first.
        if (wsResult.topic == null) {
            return;
        }
        switch (topicName(wsResult.topic)) {
            case TOPIC_INSTRUMENT_OPTIONAL:
                notifyListeners(mInstrumentOptionalListeners, wsResult.data, InstrumentOptionalModel.class);
                break;
            case TOPIC_HOT_INSTRUMENT_OPTIONAL:
                notifyListeners(mHotInstrumentOptionalListeners, wsResult.data,
                        new TypeToken<List<InstrumentOptionalModel>>() {
                        }.getType());
                break;
            case TOPIC_MBL_MARKET:
                notifyListeners(mMblMarketListeners, wsResult.data,
                        new TypeToken<List<MBLMarketModel>>() {
                        }.getType());
                break;
            case TOPIC_CAPITAL:
                notifyListeners(mCapitalListeners, wsResult.data, CapitalModel.class);
                break;
            case TOPIC_ORDER_RETURN:
                notifyListeners(mOrderListeners, wsResult.data, OrderModel.class);
                break;
            case TOPIC_TRADE_RETURN:
                notifyListeners(mTradeListeners, wsResult.data, TradeModel.class);
                break;
            // Unknown names land here, including "user" pushes, since no user listener list
            // exists.
            default:
                break;
        }
    }

    private <T> void notifyListeners(List<WsMessageListener<T>> listeners, String data, Type type) {
        // One model is built per push, and the same object goes to every listener; malformed JSON
        // throws JsonSyntaxException out of dispatch.
        T model = mGson.fromJson(data, type);
        // Iterating over a copy lets a listener add or remove listeners during onMessage without a
        // ConcurrentModificationException.
        for (WsMessageListener<T> listener : new ArrayList<>(listeners)) {
            listener.onMessage(model);
        }
    }

    /**
     * 一条 WebSocket 连接和它上面的订阅
     */
    private class Connection implements WsListener {
        private final String connectType;
        /**
         * The set is insertion-ordered and holds no duplicates, so topics are resent in the order
         * first subscribed, each only once.
         */
        private final Set<String> topics = new LinkedHashSet<>();
        /**
         * Replaced by a new client on every connect call.
         */
        private WebSocketClient client;

        Connection(String connectType) {
            this.connectType = connectType;
        }

        void connect() {
            client = new WebSocketClient()
                    .baseUrl(AppConfig.WS_URL)
                    .project(AppConfig.PROJECT)
                    .linstener(this);
            client.connect(connectType);
        }

        /**
         * Locks the Connection, the same monitor wsConnectSuccess holds while resending, so the
         * set is not changed mid-iteration from another thread.
         */
        synchronized void subscribe(String topic) {
            topics.add(topic);
            client.subscribe(topic);
        }

        synchronized void unSubscribe(String topic) {
            // The unsubscribe is sent even for a topic that was never in the set.
            topics.remove(topic);
            client.unSubscribe(topic);
        }

        @Override
        public void wsConnectSuccess() {
            synchronized (this) {
                for (String topic : topics) {
                    // Resends every stored topic on each open, including after a reconnect with a
                    // new client.
                    client.subscribe(topic);
                }
            }
            // State listeners hear of the success only after the topics have been resent.
            WebSocketStateManager.getInstance().webSocketStateChangeNotify(WebSocketStateType.WEB_SOCKET_CONNECTION_SUCCEED);
        }

        @Override
        public void wsClosed() {
            // A close only reports its state; in this class, only a failed connect schedules a
            // reconnect.
            WebSocketStateManager.getInstance().webSocketStateChangeNotify(WebSocketStateType.WEB_SOCKET_CONNECTION_CLOSE);
        }

        @Override
        public void wsConnectFailed() {
            WebSocketStateManager.getInstance().webSocketStateChangeNotify(WebSocketStateType.WEB_SOCKET_ABORT);
            // Each failure posts one retry, and a retry that fails posts the next, so attempts
            // chain until a connect succeeds.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The failed client is closed before connect builds a fresh one with the same
                    // listener and type.
                    client.close();
                    connect();
                }
            }, RECONNECT_DELAY_MS);
        }

        @Override
        public void wsMessageReceive(WsResult wsResult) {
            dispatch(wsResult);
        }

        @Override
        public void wsSubscribeSendSuccess(WsResult wsResult) {
        }
    }
}
