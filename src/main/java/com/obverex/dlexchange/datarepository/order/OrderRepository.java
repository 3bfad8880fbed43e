/*
 * Keeps one process-wide store of order data in front of OrderRemoteDataSource, caching the last
 * fetched lists and serving them again when a cache flag asks for it. Unfinished orders are cached
 * per instrumentId in mRevokeOrderListMap, first filled by getUnfinishedOrderList and then merged
 * with each WebSocket order push received by the listener registered in the constructor. After a
 * push the merged result goes to every registered OrderChangeListener through notifyUi. Callers
 * register listeners with subscribeOrderReturn or addChangeListener and remove them with
 * removeOrderReturnListener.
 */
package com.obverex.dlexchange.datarepository.order;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.OrderModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderRepository implements OrderDataSource {
    private static final String TAG = OrderRepository.class.getSimpleName();

    private static OrderRepository mOrderRepository;
    private OrderRemoteDataSource mOrderRemoteDataSource;
    /**
     * Unfinished orders keyed by instrumentId; pushes and fresh server results each replace a list
     * whole instead of editing it in place.
     */
    private ArrayMap<String, List<OrderModel>> mRevokeOrderListMap = new ArrayMap<>();
    /**
     * Last server results of getOrderList and getRevokeOrderList; each stays null until its first
     * fetch, and while null the cache branches fall through to the server.
     */
    private List<OrderModel> mOrderList, mRevokeOrderList;
    private ArrayList<OrderChangeListener> mOrderChangeListenerList = new ArrayList<>();

    private OrderRepository() {
        mOrderRemoteDataSource = new OrderRemoteDataSource();
        // Registered once, because the constructor runs only inside getInstance; every pushed
        // order goes through this handler.
        WsApi.getInstance().addOrderListener(new WsMessageListener<OrderModel>() {
            @Override
            public void onMessage(OrderModel orderModel) {
                // orderChangeType is never changed below, so a push can only trigger
                // onRevokeOrderChange.
                TradeDataChangeType orderChangeType = TradeDataChangeType.NO, revokeOrderChangeType = TradeDataChangeType.NO;
                //更新撤单列表数据
                List<OrderModel> currentInstrumentRevokeList = new ArrayList<>();
                // A push without an instrumentId is matched by orderSysId against every cached
                // list; the first match supplies the instrumentId and a copy of its list.
                if (StringUtils.isNullOrEmpty(orderModel.instrumentId)) {
                    //如果合约代码为空，则遍历所有列表，查找是否有该报单
                    boolean found = false;
                    for (List<OrderModel> orderModelList : mRevokeOrderListMap.values()) {
                        for (OrderModel tempOrderModel : orderModelList) {
                            if (tempOrderModel.orderSysId.equals(orderModel.orderSysId)) {
                                //已找到该报单，并赋值合约代码
                                orderModel.instrumentId = tempOrderModel.instrumentId;
                                // Copying instead of editing leaves lists already emitted by
                                // getUnfinishedOrderList unchanged; the edited copy replaces the
                                // map entry later.
                                currentInstrumentRevokeList.addAll(orderModelList);
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                } else {
                    //否则直接添加相关合约列表数据
                    if (mRevokeOrderListMap.get(orderModel.instrumentId) != null) {
                        // With no list cached for this instrument the working list starts empty,
                        // so a live order becomes its only entry.
                        currentInstrumentRevokeList.addAll(mRevokeOrderListMap.get(orderModel.instrumentId));
                    }
                }
                if (currentInstrumentRevokeList != null) {
                    //查找该列表是否已经有报单
                    int revokeIndex = currentInstrumentRevokeList.indexOf(orderModel);
                    if (revokeIndex != -1) {
                        currentInstrumentRevokeList.set(revokeIndex, orderModel);
                        // The pushed version replaces the stored one before its volumeTotal is
                        // read: 0 means nothing remains, so the order is removed and reported as
                        // DELETE, while e.g. 3 keeps it as UPDATE.
                        if (currentInstrumentRevokeList.get(revokeIndex).volumeTotal == 0) {
                            //委托完全成交与撤单
                            revokeOrderChangeType = TradeDataChangeType.DELETE;
                            currentInstrumentRevokeList.remove(revokeIndex);
                        } else {
                            //部分撤单
                            revokeOrderChangeType = TradeDataChangeType.UPDATE;
                        }
                    } else if (orderModel.volumeTotal > 0) {
                        //没有该报单，则为新增报单
                        revokeOrderChangeType = TradeDataChangeType.ADD;
                        // A new order goes to the front; an unknown order whose volumeTotal is 0
                        // or less changes nothing and leaves both types NO, so no listener is
                        // called.
                        currentInstrumentRevokeList.add(0, orderModel);
                    }
                }
                // Stored even when nothing changed; if no list matched an order without
                // instrumentId, the entry goes under that empty or null key.
                mRevokeOrderListMap.put(orderModel.instrumentId, currentInstrumentRevokeList);
                //通知UI的变化
                notifyUi(orderChangeType, revokeOrderChangeType, orderModel);
            }
        });
    }

    /**
     * Calls each non-null listener, skipping any callback whose type is NO.
     */
    private void notifyUi(TradeDataChangeType orderType, TradeDataChangeType revokeOrderType, OrderModel orderModel) {
        for (OrderChangeListener listener : mOrderChangeListenerList) {
            if (listener != null) {
                if (orderType != TradeDataChangeType.NO) {
                    listener.onOrderChange(orderType, orderModel);
                }
                if (revokeOrderType != TradeDataChangeType.NO) {
                    listener.onRevokeOrderChange(revokeOrderType, orderModel);
                }
            }
        }
    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static OrderRepository getInstance() {
        if (mOrderRepository == null) {
            synchronized (OrderRepository.class) {
                if (mOrderRepository == null) {
                    mOrderRepository = new OrderRepository();
                }
            }
        }
        return mOrderRepository;
    }

    @Override
    public Observable<CommonResult<PageResult<List<OrderModel>>>> getOrderList(final OrderModel orderModel, boolean isCache) {
        // The cached branch needs a list already fetched; the Observable reads mOrderList when
        // subscribed, not when this method is called.
        if (isCache && mOrderList != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<PageResult<List<OrderModel>>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<PageResult<List<OrderModel>>>> e) throws Exception {
                    PageResult<List<OrderModel>> pageResult = new PageResult<>(1, 1000);
                    pageResult.setContent(mOrderList);
                    CommonResult<PageResult<List<OrderModel>>> commonResult = new CommonResult<>(0, null);
                    commonResult.setData(pageResult);
                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        }
        // Always fetches from the server; on each result with content the same list object is
        // refilled in place instead of being replaced.
        return mOrderRemoteDataSource.getOrderList(orderModel, false).doOnNext(new Consumer<CommonResult<PageResult<List<OrderModel>>>>() {
            @Override
            public void accept(CommonResult<PageResult<List<OrderModel>>> pageResultCommonResult) throws Exception {
                // A response without data or page content leaves the cache as it is.
                if (pageResultCommonResult.getData() == null || pageResultCommonResult.getData().getContent() == null) {
                    return;
                }
                if (mOrderList == null) {
                    mOrderList = new ArrayList<>();
                } else {
                    mOrderList.clear();
                }
                mOrderList.addAll(pageResultCommonResult.getData().getContent());
            }
        });
    }

    /**
     * 获取未完成的委托
     */
    @Override
    public Observable<CommonResult<List<OrderModel>>> getUnfinishedOrderList(final OrderModel orderModel, boolean getCache) {
        // The cache is used only when a list exists for this instrument, and that list may already
        // include pushed changes.
        if (getCache && mRevokeOrderListMap != null && mRevokeOrderListMap.get(orderModel.instrumentId) != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<List<OrderModel>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<List<OrderModel>>> e) throws Exception {
                    CommonResult<List<OrderModel>> commonResult = new CommonResult<>(0, null);
                    commonResult.setData(mRevokeOrderListMap.get(orderModel.instrumentId));
                    e.onNext(commonResult);
                    e.onComplete();

                }
            });
        }
        return mOrderRemoteDataSource.getUnfinishedOrderList(orderModel, false).doOnNext(new Consumer<CommonResult<List<OrderModel>>>() {
            @Override
            public void accept(CommonResult<List<OrderModel>> listCommonResult) throws Exception {
                List<OrderModel> orderModelList = listCommonResult.getData();
                // The server list replaces any push-merged entry; a null data list is stored as
                // null, so the next cached call falls back to the server.
                mRevokeOrderListMap.put(orderModel.instrumentId, orderModelList);
            }
        });
    }

    @Override
    public Observable<CommonResult<PageResult<List<OrderModel>>>> getRevokeOrderList(OrderModel orderModel, boolean isCache) {
        if (isCache && mRevokeOrderList != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<PageResult<List<OrderModel>>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<PageResult<List<OrderModel>>>> e) throws Exception {
                    PageResult<List<OrderModel>> pageResult = new PageResult<>(1, 1000);
                    pageResult.setContent(mRevokeOrderList);
                    CommonResult<PageResult<List<OrderModel>>> commonResult = new CommonResult<>(0);
                    commonResult.setData(pageResult);
                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        }
        return mOrderRemoteDataSource.getRevokeOrderList(orderModel, false).doOnNext(new Consumer<CommonResult<PageResult<List<OrderModel>>>>() {
            @Override
            public void accept(CommonResult<PageResult<List<OrderModel>>> pageResultCommonResult) throws Exception {
                // The fetched page content replaces mRevokeOrderList outright; a result with null
                // data throws here and reaches the subscriber as onError.
                mRevokeOrderList = pageResultCommonResult.getData().getContent();
            }
        });
    }

    /**
     * 订阅报单信息推送
     */
    public void subscribeOrderReturn(String clientId) {
        // Null or empty ids are ignored, and this overload registers no listener.
        if (!StringUtils.isNullOrEmpty(clientId)) {
            WsApi.getInstance().subscribeOrderReturn(clientId);
        }
    }

    /**
     * 订阅报单信息推送,已添加的Listener不再重复添加
     */
    public void subscribeOrderReturn(String clientId, OrderChangeListener listener) {
        if (!StringUtils.isNullOrEmpty(clientId)) {
            WsApi.getInstance().subscribeOrderReturn(clientId);
            // The listener is added only when clientId is usable and the listener is not already
            // present, so repeat calls cause no duplicate notifications.
            if (!mOrderChangeListenerList.contains(listener)) {
                mOrderChangeListenerList.add(listener);
            }
        }
    }

    /**
     * 添加Listener
     */
    public void addChangeListener(OrderChangeListener listener) {
        // No duplicate check here, so a listener added twice is notified twice for each push.
        mOrderChangeListenerList.add(listener);
    }

    /**
     * 移除Listener
     */
    public void removeOrderReturnListener(OrderChangeListener listener) {
        // ArrayList.remove drops only the first occurrence of the listener.
        mOrderChangeListenerList.remove(listener);
    }

}
