/*
 * Keeps one shared set of websocket subscriptions for per-instrument real-time quotes,
 * per-instrument MBL market data and the all-instrument hot list. Incoming messages are fanned out
 * to screens, each keyed by a caller-supplied class name. The private constructor registers three
 * listeners with WsApi once, and each one re-emits its message on the Android main thread before
 * dispatching it. Subscribe calls add instruments to the caller's holder and raise a
 * per-instrument reference count; a server subscribe is sent only when that count goes from absent
 * to 1. Unsubscribe calls reverse this, send a server unsubscribe only when the count falls below
 * 1, and drop a holder once its instrument map is empty.
 */
package com.obverex.dlexchange.datarepository.instrumentoptional;

import android.util.ArrayMap;

import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.MBLMarketModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时信息数据Model 管理类
 */

public class InstrumentOptionalRepository {
    private static final String TAG = InstrumentOptionalRepository.class.getSimpleName();
    /**
     * Reference count per instrumentId across all callers for real-time quotes; an entry exists
     * only while its count is at least 1, and it decides when the server is told to subscribe or
     * unsubscribe.
     */
    private ArrayMap<String, Integer> instrumentSubscribeNumberMap = new ArrayMap<>();//某个实时信息订阅数量
    /**
     * Same reference counting for MBL market data, kept apart from the quote counts so the two
     * subscriptions for one instrumentId are tracked independently.
     */
    private ArrayMap<String, Integer> instrumentMBLMarketSubscribeNumberMap = new ArrayMap<>();//某个边际订阅数量
    /**
     * Keyed by the caller's class name; each holder lists the instruments that caller wants and
     * the one listener to notify for them.
     */
    private ArrayMap<String, InstrumentSubscribeListenerHolder> mInstrumentOptionalListener = new ArrayMap<>();//实时信息订阅框键值对Listener
    /**
     * Keyed by the caller's class name, like the quote holders, but consulted only for MBL market
     * batches.
     */
    private ArrayMap<String, MBLMarketSubscribeListenerHolder> mMBLMarketChangeListeners = new ArrayMap<>();//边际数据订阅key-value
    /**
     * Every listener here receives every hot-list message unchanged, with no filtering by
     * instrument.
     */
    private List<WsMessageListener<List<InstrumentOptionalModel>>> mHotInstrumentOptionalListener = new ArrayList<>();//全量实时信息订阅

    /**
     * Created lazily by getInstance; creating it is what registers the WsApi listeners.
     */
    private static InstrumentOptionalRepository instrumentOptionalRepository;

    //全量实时Listener 边际Listener
    private InstrumentOptionalRepository() {
        // Routes a whole MBL batch by the instrumentId of its first element only: the full list
        // goes to each holder whose map contains that id, and ids of the other elements are not
        // checked.
        WsMessageListener<List<MBLMarketModel>> mblMarketListener = new WsMessageListener<List<MBLMarketModel>>() {
            @Override
            public void onMessage(final List<MBLMarketModel> modelList) {
                // Wrapping the message in a one-shot Observable and observing on the main thread
                // moves dispatch off whatever thread WsApi calls onMessage on and onto the Android
                // main thread.
                Observable.create(new ObservableOnSubscribe<List<MBLMarketModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MBLMarketModel>> e) throws Exception {
                        e.onNext(modelList);
                        e.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MBLMarketModel>>() {
                    @Override
                    public void accept(List<MBLMarketModel> modelList) throws Exception {
                        // A null or empty batch is dropped here, which also keeps get(0) from
                        // being reached on an empty list.
                        if (modelList != null && modelList.size() != 0) {
                            // ArrayMap is walked by index with valueAt, so every caller's holder
                            // is checked in turn.
                            for (int i = 0; i < mMBLMarketChangeListeners.size(); i++) {
                                MBLMarketSubscribeListenerHolder mblMarketSubscribeListenerHolder = mMBLMarketChangeListeners.valueAt(i);
                                if (mblMarketSubscribeListenerHolder.getInstrumentMap().get(modelList.get(0).getInstrumentId()) != null) {
                                    mblMarketSubscribeListenerHolder.getWsMessageListener().onMessage(modelList);
                                }
                            }
                        }
                    }
                });
            }
        };

        // A quote goes to each holder whose map contains its instrumentId, so several callers may
        // receive the same quote; a quote for an id no holder contains is dropped.
        WsMessageListener<InstrumentOptionalModel> instrumentOptionalListener = new WsMessageListener<InstrumentOptionalModel>() {
            @Override
            public void onMessage(final InstrumentOptionalModel instrumentOptionalModel) {
                Observable.create(new ObservableOnSubscribe<InstrumentOptionalModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<InstrumentOptionalModel> e) throws Exception {
                        e.onNext(instrumentOptionalModel);
                        e.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InstrumentOptionalModel>() {
                    @Override
                    public void accept(InstrumentOptionalModel optional) throws Exception {
                        for (int i = 0; i < mInstrumentOptionalListener.size(); i++) {
                            InstrumentSubscribeListenerHolder instrumentSubscribeListenerHolder = mInstrumentOptionalListener.valueAt(i);
                            if (instrumentSubscribeListenerHolder.getInstrumentMap().get(optional.instrumentId) != null) {
                                instrumentSubscribeListenerHolder.getWsMessageListener().onMessage(optional);
                            }
                        }
                    }
                });

            }
        };

        // The hot list is passed as-is to every registered hot listener, in the order they were
        // added.
        WsMessageListener<List<InstrumentOptionalModel>> hotInstrumentOptionalListener = new WsMessageListener<List<InstrumentOptionalModel>>() {
            @Override
            public void onMessage(final List<InstrumentOptionalModel> list) {
                Observable.create(new ObservableOnSubscribe<List<InstrumentOptionalModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<InstrumentOptionalModel>> e) throws Exception {
                        e.onNext(list);
                        e.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InstrumentOptionalModel>>() {
                    @Override
                    public void accept(List<InstrumentOptionalModel> list) throws Exception {
                        for (int i = 0; i < mHotInstrumentOptionalListener.size(); i++) {
                            mHotInstrumentOptionalListener.get(i).onMessage(list);
                        }
                    }
                });
            }
        };

        // Registration happens only in this constructor, so messages reach the repository only
        // after getInstance has run at least once.
        WsApi.getInstance().addMblMarketListener(mblMarketListener);
        WsApi.getInstance().addInstrumentOptionalListener(instrumentOptionalListener);
        WsApi.getInstance().addHotInstrumentOptionalListener(hotInstrumentOptionalListener);
    }

    /**
     * Builds the single instance on the first call and returns the same one afterwards.
     */
    public static InstrumentOptionalRepository getInstance() {
        if (instrumentOptionalRepository == null) {
            synchronized (InstrumentOptionalRepository.class) {
                instrumentOptionalRepository = new InstrumentOptionalRepository();
            }
        }
        return instrumentOptionalRepository;
    }

    /**
     * 某类实时信息订阅
     *
     * @param currentClazzName 当前Activity\Fragment类名称
     * @param instrumentList   品种列表
     * @param l                回调Listener
     */
    public void addInstrumentOptionalSubscribe(String currentClazzName, List<InstrumentModel> instrumentList, WsMessageListener<InstrumentOptionalModel> l) {
        // Each instrument raises its global count; ids seen for the first time are collected and
        // sent to the server in one subscribe call. Example: counts {X:1} and list [X, Y] give
        // {X:2, Y:1} and send subscribe for [Y] only. An id repeated in the list is counted twice
        // but subscribed once.
        InstrumentSubscribeListenerHolder instrumentSubscribeListenerHolder = mInstrumentOptionalListener.get(currentClazzName);
        ArrayList<InstrumentModel> subscribeInstrumentList = new ArrayList<>();
        ArrayMap<String, InstrumentModel> instrumentMap = new ArrayMap<>();
        for (InstrumentModel instrumentModel : instrumentList) { //检查订阅数量
            Integer number = instrumentSubscribeNumberMap.get(instrumentModel.instrumentId);
            if (number == null) {
                number = 1;
                subscribeInstrumentList.add(instrumentModel);
            } else {
                number++;
            }
            instrumentSubscribeNumberMap.put(instrumentModel.instrumentId, number);
            instrumentMap.put(instrumentModel.instrumentId, instrumentModel);
        }
        // A new holder takes instrumentMap itself. An existing holder has the instruments merged
        // in and keeps its original listener, so l is then ignored.
        if (instrumentSubscribeListenerHolder == null) {
            instrumentSubscribeListenerHolder = new InstrumentSubscribeListenerHolder(instrumentMap, l);
        } else {
            instrumentSubscribeListenerHolder.getInstrumentMap().putAll(instrumentMap);
        }
        // The put matters for a newly created holder; for an existing one it re-stores the same
        // object.
        mInstrumentOptionalListener.put(currentClazzName, instrumentSubscribeListenerHolder);
        // Only ids whose count was absent before this call are sent, so an all-duplicate list
        // makes no server call.
        if (subscribeInstrumentList.size() > 0) {
            ArrayList<String> instrumentIdList = new ArrayList<>();
            for (InstrumentModel instrument : subscribeInstrumentList) {
                instrumentIdList.add(instrument.instrumentId);
            }
            WsApi.getInstance().subscribeInstrumentOptional(instrumentIdList);
        }
    }

    /**
     * 品种实时信息订阅
     *
     * @param currentClazzName 类名称
     * @param instrument       品种
     * @param l                Listener
     */
    public void addInstrumentOptionalSubscribe(String currentClazzName, InstrumentModel instrument, WsMessageListener<InstrumentOptionalModel> l) {
        // A null instrument is ignored. Otherwise this follows the list version for one id: raise
        // the count, merge into the caller's holder keeping any earlier listener, and subscribe on
        // the server only on first use.
        if (instrument != null) {
            InstrumentModel subscribeInstrument = null;
            Integer number = instrumentSubscribeNumberMap.get(instrument.instrumentId);
            if (number == null) {
                number = 1;
                subscribeInstrument = instrument;
            } else {
                number++;
            }
            instrumentSubscribeNumberMap.put(instrument.instrumentId, number);
            InstrumentSubscribeListenerHolder instrumentSubscribeListenerHolder = mInstrumentOptionalListener.get(currentClazzName);
            if (instrumentSubscribeListenerHolder == null) {
                instrumentSubscribeListenerHolder = new InstrumentSubscribeListenerHolder(instrument, l);
            } else {
                instrumentSubscribeListenerHolder.getInstrumentMap().put(instrument.instrumentId, instrument);
            }
            mInstrumentOptionalListener.put(currentClazzName, instrumentSubscribeListenerHolder);
            if (subscribeInstrument != null) {
                ArrayList<String> subscribeInstrumentList = new ArrayList<>();
                subscribeInstrumentList.add(subscribeInstrument.instrumentId);
                WsApi.getInstance().subscribeInstrumentOptional(subscribeInstrumentList);
            }
        }
    }

    /**
     * 品种实时信息集合 取消订阅
     *
     * @param currentClazzName 当前Activity\Fragment类名称
     * @param instrumentList   品种列表
     */
    public void unSubscribeInstrumentOptional(String currentClazzName, List<InstrumentModel> instrumentList) {
        // A null or empty list returns without touching counts or holders.
        if (instrumentList == null || instrumentList.size() == 0) {
            return;
        }
        InstrumentSubscribeListenerHolder instrumentSubscribeListenerHolder = mInstrumentOptionalListener.get(currentClazzName);
        ArrayList<InstrumentModel> unScribeInstrumentList = new ArrayList<>();

        // The id is removed from this caller's holder before the global count is lowered; ids with
        // no count entry leave the counts unchanged.
        for (InstrumentModel instrument : instrumentList) {
            if (instrumentSubscribeListenerHolder != null) {
                instrumentSubscribeListenerHolder.getInstrumentMap().remove(instrument.instrumentId);
            }
            Integer number = instrumentSubscribeNumberMap.get(instrument.instrumentId);
            if (number != null) {
                // Example: a count of 2 becomes 1 and is stored back; a count of 1 becomes 0, so
                // the entry is removed and the id is queued for a server unsubscribe.
                if (--number < 1) {
                    unScribeInstrumentList.add(instrument);
                    instrumentSubscribeNumberMap.remove(instrument.instrumentId);
                } else {
                    instrumentSubscribeNumberMap.put(instrument.instrumentId, number);
                }
            }
        }
        if (instrumentSubscribeListenerHolder != null) {
            ArrayMap<String, InstrumentModel> instrumentMap = instrumentSubscribeListenerHolder.getInstrumentMap();
            // Once a holder has no instruments left it is dropped, so a later subscribe from the
            // same class name creates a fresh holder with the new listener.
            if (instrumentMap.size() == 0) {
                mInstrumentOptionalListener.remove(currentClazzName);
            } else {
                instrumentSubscribeListenerHolder.setInstrumentMap(instrumentMap);
                mInstrumentOptionalListener.put(currentClazzName, instrumentSubscribeListenerHolder);
            }
        }
        // Only ids whose count reached zero are sent, batched into one unsubscribe call.
        if (unScribeInstrumentList.size() > 0) {
            List<String> unScribeInstrumentIdList = new ArrayList<>();
            for (InstrumentModel instrumentModel : unScribeInstrumentList) {
                unScribeInstrumentIdList.add(instrumentModel.instrumentId);
            }
            WsApi.getInstance().unSubscribeInstrumentOptional(unScribeInstrumentIdList);
        }
    }

    /**
     * 单个品种实时信息取消订阅
     *
     * @param currentClazzName 当前Activity\Fragment类名称
     * @param instrument       品种
     */
    public void unSubscribeInstrumentOptional(String currentClazzName, InstrumentModel instrument) {
        // Single-id form of the list unsubscribe, with a null instrument ignored. Example: screens
        // A and B both subscribe X, giving a count of 2. When A unsubscribes, X drops to 1 and no
        // server call is made. When B unsubscribes, X reaches 0 and the server is told to
        // unsubscribe [X].
        if (instrument != null) {
            InstrumentModel unSubscribeInstrument = null;
            Integer number = instrumentSubscribeNumberMap.get(instrument.instrumentId);
            if (number != null) {
                if (--number < 1) {
                    unSubscribeInstrument = instrument;
                    instrumentSubscribeNumberMap.remove(instrument.instrumentId);
                } else {
                    instrumentSubscribeNumberMap.put(instrument.instrumentId, number);
                }
            }
            // The holder update runs whether or not a count existed, so the caller's map loses the
            // id either way.
            InstrumentSubscribeListenerHolder instrumentSubscribeListenerHolder = mInstrumentOptionalListener.get(currentClazzName);
            if (instrumentSubscribeListenerHolder != null) {
                ArrayMap<String, InstrumentModel> instrumentMap = instrumentSubscribeListenerHolder.getInstrumentMap();
                instrumentMap.remove(instrument.instrumentId);
                if (instrumentMap.size() == 0) {
                    mInstrumentOptionalListener.remove(currentClazzName);
                } else {
                    instrumentSubscribeListenerHolder.setInstrumentMap(instrumentMap);
                    mInstrumentOptionalListener.put(currentClazzName, instrumentSubscribeListenerHolder);
                }
            }
            // The server hears about the id only when this call took its count below 1.
            if (unSubscribeInstrument != null) {
                ArrayList<String> unSubscribeInstrumentList = new ArrayList<>();
                unSubscribeInstrumentList.add(unSubscribeInstrument.instrumentId);
                WsApi.getInstance().unSubscribeInstrumentOptional(unSubscribeInstrumentList);
            }
        }
    }

    /**
     * 请求订阅某品种边际
     *
     * @param currentClazzName 当前Activity\Fragment类名称
     * @param instrument       特定品种
     * @param l                边际Listener
     */
    public void subscribeMBLMarket(String currentClazzName, InstrumentModel instrument, WsMessageListener<List<MBLMarketModel>> l) {
        // Raises the MBL count for this id and adds it to the caller's MBL holder. An existing
        // holder keeps its original listener. subscribeMblMarketData is sent only when the count
        // goes from absent to 1.
        if (instrument != null) {
            InstrumentModel subscribeInstrument = null;
            Integer number = instrumentMBLMarketSubscribeNumberMap.get(instrument.instrumentId);
            if (number == null) {
                number = 1;
                subscribeInstrument = instrument;
            } else {
                number++;
            }
            instrumentMBLMarketSubscribeNumberMap.put(instrument.instrumentId, number);
            MBLMarketSubscribeListenerHolder mblMarketSubscribeListenerHolder = mMBLMarketChangeListeners.get(currentClazzName);
            if (mblMarketSubscribeListenerHolder == null) {
                mblMarketSubscribeListenerHolder = new MBLMarketSubscribeListenerHolder(instrument, l);
            } else {
                mblMarketSubscribeListenerHolder.getInstrumentMap().put(instrument.instrumentId, instrument);
            }
            mMBLMarketChangeListeners.put(currentClazzName, mblMarketSubscribeListenerHolder);
            // A second subscriber to the same id relies on the server subscription already opened
            // by the first.
            if (subscribeInstrument != null) {
                ArrayList<String> list = new ArrayList<>();
                list.add(subscribeInstrument.instrumentId);
                WsApi.getInstance().subscribeMblMarketData(list);
            }
        }
    }

    /**
     * 请求取消订阅某品种边际
     *
     * @param currentClazzName 当前Activity\Fragment类名称
     * @param instrument       特定品种
     */
    public void unSubscribeMBLMarket(String currentClazzName, InstrumentModel instrument) {
        // Lowers the MBL count, removes the id from the caller's MBL holder and drops the holder
        // once it is empty. unSubscribeMblMarketData is sent only when the count falls below 1.
        if (instrument != null) {
            InstrumentModel unSubscribeInstrument = null;
            Integer number = instrumentMBLMarketSubscribeNumberMap.get(instrument.instrumentId);

            if (number != null) {
                if (--number < 1) {
                    unSubscribeInstrument = instrument;
                    instrumentMBLMarketSubscribeNumberMap.remove(instrument.instrumentId);
                } else {
                    instrumentMBLMarketSubscribeNumberMap.put(instrument.instrumentId, number);
                }
            }
            MBLMarketSubscribeListenerHolder mblMarketSubscribeListenerHolder = mMBLMarketChangeListeners.get(currentClazzName);
            if (mblMarketSubscribeListenerHolder != null) {
                ArrayMap<String, InstrumentModel> instrumentMap = mblMarketSubscribeListenerHolder.getInstrumentMap();
                instrumentMap.remove(instrument.instrumentId);
                if (instrumentMap.size() == 0) {
                    mMBLMarketChangeListeners.remove(currentClazzName);
                } else {
                    mblMarketSubscribeListenerHolder.setInstrumentMap(instrumentMap);
                    mMBLMarketChangeListeners.put(currentClazzName, mblMarketSubscribeListenerHolder);
                }
            }
            // Other callers still holding this id keep the server stream open, because their
            // counts kept the total above zero.
            if (unSubscribeInstrument != null) {
                ArrayList<String> unSubscribeInstrumentList = new ArrayList<>();
                unSubscribeInstrumentList.add(unSubscribeInstrument.instrumentId);
                WsApi.getInstance().unSubscribeMblMarketData(unSubscribeInstrumentList);
            }
        }
    }


    /**
     * 请求订阅全部品种实时信息
     */
    public void subscribeHotInstrumentOptional(WsMessageListener<List<InstrumentOptionalModel>> l) {
        // Adds l and asks the server to subscribe on every call, even when the hot list is already
        // subscribed; adding the same l twice makes it receive each list twice.
        mHotInstrumentOptionalListener.add(l);
        WsApi.getInstance().subscribeHotInstrumentOptional();
    }

    /***
     * 移除全部品种实时信息订阅的Listener 不取消订阅
     * @param l Listener
     */
    public void removeHotInstrumentOptionalListener(WsMessageListener<List<InstrumentOptionalModel>> l) {
        // Only detaches the listener; the server subscription stays open even if no listeners
        // remain.
        mHotInstrumentOptionalListener.remove(l);
    }

    /**
     * 请求取消订阅全部品种实时信息
     */
    public void unSubscribeHotInstrumentOptional(WsMessageListener<List<InstrumentOptionalModel>> l) {
        // Removes one occurrence of l and sends the server unsubscribe only when no hot listeners
        // remain. Example: with two listeners, unsubscribing one leaves the server subscription
        // active.
        mHotInstrumentOptionalListener.remove(l);
        if (mHotInstrumentOptionalListener.size() == 0) {
            WsApi.getInstance().unSubscribeHotInstrumentOptional();
        }
    }

}
