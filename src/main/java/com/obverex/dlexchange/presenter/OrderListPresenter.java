/*
 * Keeps a logged-in user's unfinished orders for one instrument in step with the server and with a
 * live order feed. Control starts at checkUser, called from start, updateData or when an
 * instrument is set. On a non-empty "result" it loads the user, registers mOrderChangeListener
 * with OrderRepository and fetches the list; otherwise it shows the empty view and notifies
 * LogoutManager. mAllRevokeOrderList mirrors the shown rows and is changed both by fetches and by
 * pushed changes, which are moved onto the main thread first. Revoking takes two steps:
 * revokeOrder or revokeSingleOrder builds a RevokeOrderModel and asks the view to confirm, then
 * confirmRevokeOrder sends a batch or single request according to type code 1 or 2.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.OrderListContract;
import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.datarepository.order.OrderChangeListener;
import com.obverex.dlexchange.datarepository.order.OrderRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.logout.LogoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BaseListPresenter<OrderListContract.View> implements OrderListContract.Presenter {
    private static final String TAG = OrderListPresenter.class.getSimpleName();
    /**
     * mUserModel and mCurrentInstrumentModel must both be set before getOrderList fetches
     * anything.
     */
    private UserModel mUserModel;
    private InstrumentModel mCurrentInstrumentModel;
    /**
     * Stays null until the first successful fetch, and the change listener uses that null as its
     * guard.
     */
    private ArrayList<OrderModel> mAllRevokeOrderList;

    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);

    /**
     * Only revoke-order changes are acted on; onOrderChange is left empty.
     */
    private OrderChangeListener mOrderChangeListener = new OrderChangeListener() {
        @Override
        public void onOrderChange(TradeDataChangeType type, OrderModel orderModel) {
        }

        @Override
        public void onRevokeOrderChange(final TradeDataChangeType type, final OrderModel orderModel) {
            // The change is wrapped in an Observable and observed on the Android main thread, so
            // the list and view are touched only from the UI thread.
            Observable.create(new ObservableOnSubscribe<OrderModel>() {
                @Override
                public void subscribe(ObservableEmitter<OrderModel> e) throws Exception {
                    e.onNext(orderModel);
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OrderModel>() {
                @Override
                public void accept(OrderModel order) throws Exception {
                    // Only changes for the instrument on screen are applied.
                    // The list is checked first; it only exists once an instrument has been set.
                    if (mAllRevokeOrderList != null && order.instrumentId.equals(mCurrentInstrumentModel.instrumentId)) {
                        switch (type) {
                            case UPDATE:
                                // indexOf relies on OrderModel equality, and an UPDATE for an
                                // order not in the list changes nothing here.
                                int index = mAllRevokeOrderList.indexOf(orderModel);
                                if (index > -1) {
                                    mAllRevokeOrderList.set(index, orderModel);
                                }
                                break;
                            case ADD:
                                mAllRevokeOrderList.add(orderModel);
                                // After an add the size is at least 1, so the list view is always
                                // shown in this branch.
                                if (mAllRevokeOrderList.size() > 0) {
                                    mView.showListView();

                                }
                                break;
                            case DELETE:
                                mAllRevokeOrderList.remove(orderModel);
                                if (mAllRevokeOrderList.size() == 0) {
                                    mView.showEmptyView();
                                }
                                break;
                        }
                        // The view receives every change for the current instrument, including an
                        // UPDATE that matched no row.
                        mView.updateOrderData(type, order);
                    }
                }
            });


        }
    };

    public OrderListPresenter(OrderListContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        checkUser();
    }

    @Override
    public void updateData() {
        checkUser();
    }

    @Override
    public void clearData() {
        // The view is emptied and the listener detached, while mAllRevokeOrderList keeps its
        // contents until the next fetch refills it.
        mView.clearData();
        mView.showEmptyView();
        unSubscribeOrderReturn();
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                boolean isLogin = false;
                // The value under "result" is cast to String, and any non-empty value counts as
                // logged in.
                if (!StringUtils.isNullOrEmpty((String) map.get("result"))) {
                    isLogin = true;
                }
                if (isLogin) {
                    getUserInfo();
                } else {
                    mView.showEmptyView();
                    LogoutManager.getInstance().logoutNotify();
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.showEmptyView();
                LogoutManager.getInstance().logoutNotify();
            }
        });
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                // The listener is registered before the fetch starts.
                subscribeOrderReturn();
                getOrderList();
            }
        });
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // After the base handling, the list is fetched again with the current user and instrument.
        getOrderList();
    }

    /***
     * 获取查询的委托单列表
     */
    private void getOrderList() {
        // Nothing happens if either value is null, for example when the user loads before an
        // instrument is set. addInstrumentOptionalSubscribe reruns checkUser so the fetch follows
        // once both exist.
        if (mUserModel != null && mCurrentInstrumentModel != null) {
            OrderModel orderModel = new OrderModel();
            // The literal "3" is sent as the trade time flag exactly as it stands.
            orderModel.tradeTimeFlag = "3";
            orderModel.clientName = mUserModel.clientName;
            orderModel.clientId = mUserModel.clientID;
            orderModel.registeredName = mUserModel.registeredName;
            orderModel.instrumentId = mCurrentInstrumentModel.instrumentId;

            mView.showLoadingView();
            getData(OrderRepository.getInstance().getUnfinishedOrderList(orderModel, false), new DefaultObserver<List<OrderModel>>() {
                @Override
                public void onSuccess(List<OrderModel> orderModels) {
                    // The list is created lazily and cleared before refilling, so it always
                    // mirrors the latest response; an empty response also clears the view.
                    if (mAllRevokeOrderList == null) {
                        mAllRevokeOrderList = new ArrayList<>();
                    }
                    mAllRevokeOrderList.clear();
                    if (orderModels != null && orderModels.size() > 0) {
                        mAllRevokeOrderList.addAll(orderModels);
                        mView.setOrderList(orderModels);
                        mView.showListView();
                    } else {
                        mView.clearData();
                        mView.showEmptyView();
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    // A failed fetch clears the rows and shows the error view, from which
                    // onErrorReload can retry.
                    mView.clearData();
                    mView.showErrorView();
                    mView.dealWithError(e);
                }
            });
        }
    }

    private void subscribeOrderReturn() {
        if (mUserModel != null) {
            OrderRepository.getInstance().subscribeOrderReturn(mUserModel.clientID, mOrderChangeListener);
        }
    }

    private void unSubscribeOrderReturn() {
        // The listener field is assigned at construction, so this removal always runs.
        if (mOrderChangeListener != null) {
            OrderRepository.getInstance().removeOrderReturnListener(mOrderChangeListener);
        }
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        if (instrumentModel != null) {
            // A null instrument is ignored and the previous one is kept.
            mCurrentInstrumentModel = instrumentModel;
            checkUser();
        }

    }

    @Override
    public void revokeOrder(int type) {
        // Nothing is offered for revocation when no orders are listed.
        if (mAllRevokeOrderList == null || mAllRevokeOrderList.size() == 0) return;
        String title = "", message = "";
        RevokeOrderModel revokeOrderModel = new RevokeOrderModel();
        // Types 0 and 1 send direction "0" and "1" with their own title and message strings, and
        // type 2 sends an empty direction. Any other type leaves the model's fields unset and the
        // title and message empty, but the dialog is still shown.
        switch (type) {
            case 0:
                revokeOrderModel.clientId = mUserModel.clientID;
                revokeOrderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
                revokeOrderModel.direction = "0";
                title = getContext().getString(R.string.revoke_order_buy_title);
                message = getContext().getString(R.string.revoke_order_buy_message);
                break;
            case 1:
                revokeOrderModel.clientId = mUserModel.clientID;
                revokeOrderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
                revokeOrderModel.direction = "1";
                title = getContext().getString(R.string.revoke_order_sell_title);
                message = getContext().getString(R.string.revoke_order_sell_message);
                break;
            case 2:
                revokeOrderModel.clientId = mUserModel.clientID;
                revokeOrderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
                revokeOrderModel.direction = "";
                title = getContext().getString(R.string.revoke_order_all_title);
                message = getContext().getString(R.string.revoke_order_all_message);
                break;

        }
        // Passing revokeType 1 makes confirmRevokeOrder route this model to revokeMulti.
        mView.showRevokeOrderDialog(title, message, revokeOrderModel, 1);
    }

    @Override
    public void revokeSingleOrder(OrderModel orderModel) {
        RevokeOrderModel revokeOrderModel = new RevokeOrderModel();
        // The user, client and participant IDs all take the order's client ID.
        revokeOrderModel.userId = orderModel.clientId;
        revokeOrderModel.clientId = orderModel.clientId;
        revokeOrderModel.participantId = orderModel.clientId;
        revokeOrderModel.actionFlag = "0";
        revokeOrderModel.orderSysId = orderModel.orderSysId;
        // The volume is scaled by the instrument's divider, e.g. volumeTotal 3 with volumeDivider
        // 1000 gives a volumeChange of 3000. This needs mCurrentInstrumentModel to be set.
        revokeOrderModel.volumeChange = orderModel.volumeTotal * mCurrentInstrumentModel.volumeDivider;

        mView.showRevokeOrderDialog(getContext().getString(R.string.revoke_order_single_title), getContext().getString(R.string.revoke_order_single_message), revokeOrderModel, 2);
    }


    @Override
    public void confirmRevokeOrder(RevokeOrderModel revokeOrderModel, int revokeType) {
        // Any revokeType other than 1, including the 2 from revokeSingleOrder, goes to
        // revokeSingle.
        if (revokeType == 1) {
            revokeMulti(revokeOrderModel);
        } else {
            revokeSingle(revokeOrderModel);

        }
    }

    private void revokeSingle(RevokeOrderModel revokeOrderModel) {
        // The whole model is sent as JSON. Success changes nothing here, and an error goes to the
        // view's handler and is shown as a toast.
        getData(mTradeApi.orderAction(buildRequestParams(new Gson().toJson(revokeOrderModel))), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
            }

            @Override
            public void onError(ErrorException e) {
                mView.dealWithError(e);
                mView.showToast(e.message);
            }
        });
    }

    private void revokeMulti(RevokeOrderModel revokeOrderModel) {
        // Only client ID, instrument ID and direction are sent, as separate parameters. On success
        // the list is fetched again to show what remains.
        getData(mTradeApi.batchOrderAction(buildRequestParams(revokeOrderModel.clientId, revokeOrderModel.instrumentId, revokeOrderModel.direction)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                getOrderList();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dealWithError(e);
                mView.showToast(e.message);
            }
        });
    }
}
