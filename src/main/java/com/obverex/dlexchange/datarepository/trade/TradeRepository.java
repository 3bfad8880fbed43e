/*
 * Keeps per-instrument trade lists and keeps them current with trades pushed through WsApi. A list
 * is first loaded from TradeRemote and stored. After that, each pushed trade for an instrument
 * with a stored list is inserted at the front. Every registered TradeChangeListener hears of each
 * pushed trade, whether or not a list exists for it. subscribeTradeReturn asks WsApi to push
 * trades for an account, and clear drops the stored lists so the next request refetches. The WsApi
 * listener is registered once, when getInstance first builds the instance.
 */
package com.obverex.dlexchange.datarepository.trade;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TradeRepository implements TradeDataSource {
    private static TradeRepository tradeRepository;
    private final static String TAG = TradeRepository.class.getSimpleName();

    /**
     * Keyed by instrument id. Each value is the list object returned by the remote, which the push
     * handler then changes in place.
     */
    private ArrayMap<String, List<TradeModel>> mTradeListMap = new ArrayMap<>();
    private ArrayList<TradeChangeListener> mTradeChangeListenerList = new ArrayList<>();
    private TradeDataSource mTradeRemoteDataSource = new TradeRemote();

    private TradeRepository() {
        WsApi.getInstance().addTradeListener(new WsMessageListener<TradeModel>() {
            @Override
            public void onMessage(TradeModel response) {
                // Trades for instruments that were never loaded are not stored, since there is no
                // list to add them to; listeners still hear of them below.
                if (mTradeListMap.get(response.instrumentId) != null) {
                    LogUtils.d(TAG, "添加到成交列表：" + response);
                    mTradeListMap.get(response.instrumentId).add(0, response);
                }

                for (TradeChangeListener tradeChangeListener : mTradeChangeListenerList) {
                    tradeChangeListener.onChange(response);
                }
            }
        });
    }

    public static TradeRepository getInstance() {
        if (tradeRepository == null) {
            synchronized (TradeRepository.class) {
                if (tradeRepository == null) {
                    tradeRepository = new TradeRepository();
                }
            }
        }
        return tradeRepository;
    }

    public void clear() {
        mTradeListMap.clear();
    }

    @Override
    public Observable<CommonResult<List<TradeModel>>> getInstrumentTradeList(final OrderModel orderModel, boolean isCache) {
        // When isCache is false or no list is stored, the server is queried and its answer
        // replaces the stored list.
        if (isCache) {
            List<TradeModel> tradeModels = mTradeListMap.get(orderModel.instrumentId);
            if (tradeModels != null) {
                return Observable.create(new ObservableOnSubscribe<CommonResult<List<TradeModel>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<CommonResult<List<TradeModel>>> e) throws Exception {
                        CommonResult result = new CommonResult(0);
                        // The list is looked up again at subscribe time, so a clear() between the
                        // call and the subscription yields null data with code 0.
                        result.setData(mTradeListMap.get(orderModel.instrumentId));
                        e.onNext(result);
                        e.onComplete();
                    }
                });
            }
        }

        // doOnNext stores whatever data the result holds, even when its code is non-zero. A null
        // entry counts as not cached on the next call.
        return mTradeRemoteDataSource.getInstrumentTradeList(orderModel, false).doOnNext(new Consumer<CommonResult<List<TradeModel>>>() {
            @Override
            public void accept(CommonResult<List<TradeModel>> response) throws Exception {
                List<TradeModel> data = response.getData();
                mTradeListMap.put(orderModel.instrumentId, data);
            }
        });
    }

    public void subscribeTradeReturn(String accountId) {
        // A null or empty account id is ignored, so no subscription is sent.
        if (!StringUtils.isNullOrEmpty(accountId)) {
            WsApi.getInstance().subscribeTradeReturn(accountId);
        }
    }

    public void subscribeTradeReturn(String accountId, TradeChangeListener tradeChangeListener) {
        if (!StringUtils.isNullOrEmpty(accountId)) {
            WsApi.getInstance().subscribeTradeReturn(accountId);
            // Duplicates are skipped here, but only when the account id is non-empty.
            // addChangeListener adds without this check, so a listener added twice is called twice
            // per trade.
            if (!mTradeChangeListenerList.contains(tradeChangeListener)) {
                mTradeChangeListenerList.add(tradeChangeListener);
            }
        }
    }

    public void addChangeListener(TradeChangeListener tradeChangeListener) {
        mTradeChangeListenerList.add(tradeChangeListener);
    }

    public void unSubscribeTradeReturn(TradeChangeListener tradeChangeListener) {
        // Removes one occurrence of the listener and does not ask WsApi to stop pushing trades.
        mTradeChangeListenerList.remove(tradeChangeListener);
    }
}
