/*
 * Drives a screen listing orders that can be revoked. A login check leads to a user fetch, and
 * that fetch registers an order-return listener and requests the revocable list. The list result
 * replaces the cached list and switches the view between loading, empty, list and error states.
 * The cache then feeds revokeOrder, which builds revoke requests filtered by direction, and
 * revokeSingleOrder builds a single one; both hand their requests to the view's confirmation
 * dialog. confirmRevokeOrder then sends the confirmed list as one JSON batch. The user must be
 * loaded before the list request, because the query copies the user's names.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.OrderRevokeContract;
import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.datarepository.order.OrderChangeListener;
import com.obverex.dlexchange.datarepository.order.OrderRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderRevokePresenter extends BaseListPresenter<OrderRevokeContract.View>
                                  implements OrderRevokeContract.Presenter{

    private static final String TAG = OrderRevokePresenter.class.getSimpleName();

    /**
     * Created once per presenter; only confirmRevokeOrder uses it, while the other requests go
     * through the repositories.
     */
    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);

    /**
     * Set only when getUserInfo succeeds; subscribeOrderReturn skips registration while it is
     * null, and getRevokeOrderListRequest reads its names, so it has to be loaded first.
     */
    private UserModel mUserModel;

    /**
     * Null until the first successful list response; after that the same instance is cleared and
     * refilled rather than replaced.
     */
    private ArrayList<OrderModel> mAllRevokeOrderList;

    public OrderRevokePresenter(OrderRevokeContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // Both start and updateData restart the whole chain from the login check.
        checkUser();
    }

    @Override
    public void updateData() {
        checkUser();
    }

    @Override
    public void clearData() {
        if(mAllRevokeOrderList != null) {
            mAllRevokeOrderList.clear();
        }

        mView.showEmptyView();

        // Removes the listener that subscribeOrderReturn registered, so clearing stops further
        // order-return callbacks for this user.
        unSubscribeOrderReturn();
    }


    private void checkUser() {
        Observable<CommonResult<Map>> userOb = UserRepository.getInstance().checkUser();

        getData(userOb, new DefaultObserver<Map>(){
            @Override
            public void onSuccess(Map map) {
                // Counts as logged in only when isNullOrEmpty rejects the "result" entry;
                // otherwise the view gets the empty state rather than the error state.
                boolean isLogin = !StringUtils.isNullOrEmpty((String)map.get("result"));

                if(isLogin) {
                    getUserInfo();
                } else {
                    mView.showEmptyView();
                }
            }

            @Override
            public void onError(ErrorException e) {
                // Runs the default error handling first, then switches the view to its error
                // state.
                super.onError(e);
                mView.showErrorView();
            }
        });
    }

    private void getUserInfo() {
        Observable<CommonResult<UserModel>> userOB = UserRepository.getInstance().getUser(true);

        getData(userOB, new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                // The user is cached before the two calls below because both of them read it.
                mUserModel = userModel;

                // Subscribes, keyed by the user's clientID, before the list is requested.
                subscribeOrderReturn();
                getRevokeOrderListRequest();
            }
        });
    }

    private void subscribeOrderReturn() {
        if(mUserModel != null) {
            OrderRepository.getInstance().subscribeOrderReturn(mUserModel.clientID, mOrderChangeListener);
        }
    }

    private void unSubscribeOrderReturn() {
        if(mOrderChangeListener != null) {
            OrderRepository.getInstance().removeOrderReturnListener(mOrderChangeListener);
        }
    }


    private OrderChangeListener mOrderChangeListener = new OrderChangeListener(){

        @Override
        public void onOrderChange(TradeDataChangeType type, OrderModel orderModel) {

        }

        @Override
        public void onRevokeOrderChange(TradeDataChangeType type, final OrderModel orderModel) {

            final Observable<OrderModel> observable = Observable.create(new ObservableOnSubscribe<OrderModel>() {
                @Override
                public void subscribe(ObservableEmitter<OrderModel> e) throws Exception {
                    e.onNext(orderModel);
                    e.onComplete();
                }
            });

            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderModel>() {
                @Override
                public void accept(OrderModel order) throws Exception {

                    final Observable<OrderModel> observable = Observable.create(new ObservableOnSubscribe<OrderModel>() {
                        @Override
                        public void subscribe(ObservableEmitter<OrderModel> e) throws Exception {
                            e.onNext(orderModel);
                            e.onComplete();
                        }
                    });

                    observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderModel>() {
                        @Override
                        public void accept(OrderModel order) throws Exception {
                        }
                    });
                }
            });
        }
    };

    /**
     * 查询所有可以撤单的订单列表
     */
    public void getRevokeOrderListRequest() {
        // The query is a fresh model holding a fixed tradeTimeFlag plus the cached user's
        // clientName and registeredName, so mUserModel must already be set.
        OrderModel queryOrderModel = new OrderModel();

        queryOrderModel.tradeTimeFlag = "4";
        queryOrderModel.clientName = mUserModel.clientName;
        queryOrderModel.registeredName = mUserModel.registeredName;

        // The loading state is replaced by the empty, list or error state in the callback below.
        mView.showLoadingView();

        Observable<CommonResult<PageResult<List<OrderModel>>>> listOb =
                OrderRepository.getInstance().getRevokeOrderList(queryOrderModel, true);

        getData(listOb, new DefaultObserver<PageResult<List<OrderModel>>>(){
            @Override
            public void onSuccess(PageResult<List<OrderModel>> listPageResult) {

                List<OrderModel> content = listPageResult.getContent();

                //避免第一次返回null，后面没数据null的地址被引用的情况
                if(mAllRevokeOrderList == null) {
                    mAllRevokeOrderList = new ArrayList<>();
                } else {
                    // Because the cache is cleared even when the new page is empty, revokeOrder
                    // returns early afterwards instead of acting on rows from an older response.
                    mAllRevokeOrderList.clear();
                }

                if (content == null || content.size() == 0) {
                    mView.showEmptyView();
                } else {
                    mAllRevokeOrderList.addAll(content);

                    // Hands the cached list itself, not a copy, to the view, together with true as
                    // the second argument.
                    mView.setRevokeOrderList(mAllRevokeOrderList, true);

                    mView.showListView();
                }
            }

            @Override
            public void onError(ErrorException e) {
                // Unlike checkUser, this handler does not call super.onError; the exception goes
                // to the view's dealWithError instead.
                mView.dealWithError(e);
                mView.showErrorView();
            }
        });

    }

    @Override
    public void revokeOrder(int selectedPosition) {
        // No dialog is shown when nothing is cached, which includes the time before the first list
        // response arrives.
        if(mAllRevokeOrderList == null || mAllRevokeOrderList.size() == 0) return;

        String title = "";
        String message = "";

        List<RevokeOrderModel> selectedOrders = new ArrayList<>();

        RevokeOrderModel order;

        // Position 0 picks orders whose direction is "0" and uses the buy strings, and position 1
        // picks direction "1" with the sell strings. Position 2 picks every cached order with the
        // all strings. For example, cached directions 0, 1, 0 give two requests for position 0,
        // one for position 1 and three for position 2.
        switch (selectedPosition) {
            case 0:
                for(OrderModel orderModel : mAllRevokeOrderList) {
                    if(orderModel.direction.equals("0")) {
                        order = new RevokeOrderModel();

                        // Each request copies userId and orderSysId, fixes actionFlag at "0", and
                        // takes volumeChange from the order's volumeTotal; revokeSingleOrder uses
                        // the same mapping.
                        order.userId = orderModel.userId;
                        order.actionFlag =  "0";
                        order.orderSysId = orderModel.orderSysId;
                        order.volumeChange = orderModel.volumeTotal;

                        selectedOrders.add(order);
                    }
                }

                title = getContext().getString(R.string.revoke_order_buy_title);
                message = getContext().getString(R.string.revoke_order_buy_message);

                break;
            case 1:
                for(OrderModel orderModel : mAllRevokeOrderList) {
                    if(orderModel.direction.equals("1")) {
                        order = new RevokeOrderModel();

                        order.userId = orderModel.userId;
                        order.actionFlag =  "0";
                        order.orderSysId = orderModel.orderSysId;
                        order.volumeChange = orderModel.volumeTotal;

                        selectedOrders.add(order);
                    }
                }

                title = getContext().getString(R.string.revoke_order_sell_title);
                message = getContext().getString(R.string.revoke_order_sell_message);

                break;
            case 2:
                for(OrderModel orderModel : mAllRevokeOrderList) {
                    order = new RevokeOrderModel();

                    order.userId = orderModel.userId;
                    order.actionFlag =  "0";
                    order.orderSysId = orderModel.orderSysId;
                    order.volumeChange = orderModel.volumeTotal;

                    selectedOrders.add(order);
                }

                title = getContext().getString(R.string.revoke_order_all_title);
                message = getContext().getString(R.string.revoke_order_all_message);
                break;
            default:
                break;
        }

        // Only shows the dialog; nothing is sent until the view passes the list to
        // confirmRevokeOrder, and that list can be empty when no cached order matches the
        // direction.
        mView.showRevokeOrderDialog(title, message, selectedOrders);
    }

    @Override
    public void revokeSingleOrder(OrderModel orderModel) {
        // Builds one request with the same field mapping as revokeOrder; it does not consult the
        // cache, so any order may be passed in.
        RevokeOrderModel order = new RevokeOrderModel();

        order.userId = orderModel.userId;
        order.actionFlag =  "0";
        order.orderSysId = orderModel.orderSysId;
        order.volumeChange = orderModel.volumeTotal;

        List<RevokeOrderModel> selectedOrders = new ArrayList<>();
        selectedOrders.add(order);

        LogUtils.d(TAG, "撤单实体:" + order);

        mView.showRevokeOrderDialog(getContext().getString(R.string.revoke_order_single_title),
                                    getContext().getString(R.string.revoke_order_single_message), selectedOrders);
    }

    @Override
    public void confirmRevokeOrder(List<RevokeOrderModel> revokeOrderList) {

        // All selected requests are serialized into one JSON array and sent in a single
        // batchOrderAction call through buildRequestParams.
        String jsonString = new Gson().toJson(revokeOrderList);

        Observable<CommonResult<Map<String, String>>> ob = mTradeApi.batchOrderAction(buildRequestParams(jsonString));

        getData(ob, new DefaultObserver<Map<String, String>>(){
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
            }

            @Override
            public void onError(ErrorException e) {
                // A failure is reported through dealWithError plus a toast of the error message,
                // and the list is not reloaded here.
                mView.dealWithError(e);
                mView.showToast(e.message);
            }
        });
    }
}
