/*
 * Shows the trades of one selected instrument to a logged-in user, loading the list once and then
 * adding pushed trades as they arrive. start, updateData and addInstrumentOptionalSubscribe all
 * run checkUser. On a login it fetches the user, subscribes to trade pushes and then requests the
 * list. Without a login, or when the check fails, it shows the empty view and sends a logout
 * notice. Both mUserModel and mCurrentInstrumentModel must be set before a list request is made,
 * and clearData drops the push subscription.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.TradeListContract;
import com.obverex.dlexchange.datarepository.trade.TradeChangeListener;
import com.obverex.dlexchange.datarepository.trade.TradeRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.logout.LogoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class TradeListPresenter extends BaseListPresenter<TradeListContract.View> implements TradeListContract.Presenter {

    private static final String TAG = TradeListPresenter.class.getSimpleName();
    /**
     * Set only when getUserInfo succeeds; while it is null, subscribeTradeReturn and getTradeList
     * do nothing.
     */
    private UserModel mUserModel;
    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);
    /**
     * Set only by addInstrumentOptionalSubscribe with a non-null instrument; both the list request
     * and the push filter need it.
     */
    private InstrumentModel mCurrentInstrumentModel;

    public TradeListPresenter(TradeListContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        checkUser();
    }

    @Override
    public void updateData() {
        // A refresh re-runs the whole login check, so the user is fetched again and the list is
        // reloaded for the current instrument.
        checkUser();
    }

    @Override
    public void clearData() {
        mView.clearData();
        mView.showEmptyView();
        // Removing the push listener keeps later pushes from calling updateTradeData and
        // showListView on the list that was just cleared.
        unSubscribeTradeReturn();
    }

    /**
     * 检测用户是否登录
     */
    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                // Login is judged only by a non-empty "result" entry; a missing key yields null
                // and counts as logged out.
                boolean isLogin = !StringUtils.isNullOrEmpty((String) map.get("result"));
                if (isLogin) {
                    //已登录则获取用户信息
                    getUserInfo();
                } else {
                    mView.showEmptyView();
                    LogoutManager.getInstance().logoutNotify();
                }
            }

            @Override
            public void onError(ErrorException e) {
                // A failed check is treated the same as being logged out.
                mView.showEmptyView();
                LogoutManager.getInstance().logoutNotify();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                // Subscribing needs mUserModel.clientID, so it runs only after the user has been
                // stored, and before the list request.
                subscribeTradeReturn();
                getTradeList();
            }
        });
    }

    private TradeChangeListener mTradeChangeListener = new TradeChangeListener() {
        @Override
        public void onChange(final TradeModel tradeModel) {
            // The trade is re-emitted through an Observable observed on the Android main thread,
            // so the view calls below run on the main thread whatever thread onChange was called
            // on.
            Observable.create(new ObservableOnSubscribe<TradeModel>() {
                @Override
                public void subscribe(ObservableEmitter<TradeModel> e) throws Exception {
                    e.onNext(tradeModel);
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TradeModel>() {
                @Override
                public void accept(TradeModel trade) throws Exception {
                    LogUtils.d(TAG, "更新成交列表数据：" + trade);
                    // Trades for any instrument other than the selected one are dropped. Pushes
                    // that arrive before any instrument is selected are dropped as well.
                    if (mCurrentInstrumentModel != null && trade.instrumentId.equals(mCurrentInstrumentModel.instrumentId)) {
                        mView.updateTradeData(trade);
                        mView.showListView();
                    }
                }
            });
        }
    };

    private void subscribeTradeReturn() {
        // Without a user there is no clientID to subscribe with, so nothing is registered.
        if (mUserModel != null) {
            TradeRepository.getInstance().subscribeTradeReturn(mUserModel.clientID, mTradeChangeListener);
        }
    }

    private void unSubscribeTradeReturn() {
        if (mTradeChangeListener != null) {
            TradeRepository.getInstance().unSubscribeTradeReturn(mTradeChangeListener);
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // After the base reload handling, the list is requested again with the stored user and
        // instrument.
        getTradeList();
    }

    @Override
    public void getTradeList() {
        // If either the user or the instrument is missing, the method returns without touching the
        // view, so no loading view appears.
        if (mUserModel != null && mCurrentInstrumentModel != null) {
            OrderModel orderModel = new OrderModel();
            orderModel.clientName = mUserModel.clientName;
            orderModel.clientId = mUserModel.clientID;
            orderModel.registeredName = mUserModel.registeredName;
            orderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
            mView.showLoadingView();
            getData(TradeRepository.getInstance().getInstrumentTradeList(orderModel, false), new DefaultObserver<List<TradeModel>>() {
                @Override
                public void onSuccess(List<TradeModel> list) {
                    // A null or empty result clears the old rows and shows the empty view instead
                    // of an empty list.
                    if(list != null && list.size() > 0){
                        mView.setTradeList(list);
                        mView.showListView();
                    }else {
                        mView.clearData();
                        mView.showEmptyView();
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    // Old rows are cleared before the error view is shown, so rows from an earlier
                    // instrument do not remain behind it.
                    mView.clearData();
                    mView.showErrorView();
                    mView.dealWithError(e);
                }
            });
        }
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        // A null instrument is ignored and keeps the previous selection; a new one re-runs the
        // login check, which ends in a list request for that instrument.
        if (instrumentModel != null) {
            mCurrentInstrumentModel = instrumentModel;
            checkUser();
        }
    }
}
