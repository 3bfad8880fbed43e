/*
 * Drives the asset list screen. start checks the login state and, for a logged-in user, loads the
 * user and then that user's per-currency balances, while separately caching all exchange rates.
 * The balance response has its total row moved into the view's total display, and the rest is
 * stored in mCapitalModelList, which fuzzySearch filters and the capital-change listener patches
 * in place. The calls must run in the order checkUser, getUserInfo, getAssetListRequest, because
 * the balance request reads mUserModel. onDestroy removes the listener from CapitalRepository.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.AssetManageApi;
import com.obverex.dlexchange.contract.AssetManagerContract;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.datarepository.capital.CapitalChangeListener;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.ExchangeRateModel;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssetManagerPresenter extends BaseListPresenter<AssetManagerContract.View> implements AssetManagerContract.Presenter {

    private static final String TAG = AssetManagerPresenter.class.getSimpleName();
    /**
     * The Retrofit proxy is built in the constructor and used directly for the balance query
     * instead of going through a repository.
     */
    private AssetManageApi assetManageApi;

    /**
     * Set by getUserInfo; getAssetListRequest reads its clientID and email, so the user must be
     * loaded before the list is requested.
     */
    private UserModel mUserModel;
    /**
     * Holds the asset rows without the total row; fuzzySearch filters a copy of it, and the
     * capital-change listener replaces or appends entries.
     */
    private List<CapitalModel> mCapitalModelList;
    /**
     * Holds the rates cached by getAllCurrencyExchangeRate; the listener looks here for a rate
     * when a currency not yet in the list arrives.
     */
    private List<ExchangeRateModel> mExchangeRateModelList;

    public AssetManagerPresenter(AssetManagerContract.View view) {
        super(view);
        assetManageApi = RetrofitClient.create(AssetManageApi.class);
    }

    @Override
    public void start() {
        // Rates are fetched only here; updateData reruns only the login and balance chain.
        checkUser();
        //获取币种汇率
        getAllCurrencyExchangeRate();
    }

    @Override
    public void updateData() {
        //检测是否登录，如果登陆了，则更新账单信息
        checkUser();
    }

    @Override
    public void clearData() {
        // Exchange rates survive clearData; only the user and the balance rows are dropped.
        super.clearData();
        if (mCapitalModelList != null) {
            mCapitalModelList.clear();
        }
        mUserModel = null;
    }

    private void subscribeCapitalReturn(String customerID) {
        // Registers the shared listener for this customer; onDestroy removes the same listener
        // object.
        CapitalRepository.getInstance().subscribeCapitalReturn(customerID, mCapitalChangeListener);
    }

    /**
     * 检查用户
     */
    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                // Logged in means the map's "result" value is a non-empty String; a null or empty
                // value ends the chain here, and the cast expects a String.
                boolean isLogin = !StringUtils.isNullOrEmpty((String) map.get("result"));
                if (isLogin) {
                    getUserInfo();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                mUserModel = data;
                // The list is requested only after the user arrives, which is what makes
                // mUserModel available for the request parameters.
                getAssetListRequest(true);
            }
        });
    }

    /**
     * 获取资金列表
     */
    private void getAssetListRequest(boolean isRefresh) {
        getData(assetManageApi.queryTraderBalanceDetail(buildRequestParams(mUserModel.clientID, mUserModel.email)), new DefaultObserver<List<CapitalModel>>() {
            @Override
            public void onSuccess(List<CapitalModel> data) {
                // Finds the first row with no currency and ifTotal set, shows its CNY and BTC
                // counts as the totals, and removes it; the break right after remove stops the
                // for-each before it steps the iterator again on the changed list.
                for (CapitalModel capitalModel : data) {
                    if (capitalModel.currency == null && capitalModel.ifTotal) {
                        mView.setTotalAssets(capitalModel.cnyCount, capitalModel.btcCount);
                        data.remove(capitalModel);
                        break;
                    }
                }
                // The stored list is replaced wholesale, so rows the listener appended earlier are
                // dropped on each reload.
                if (mCapitalModelList == null) {
                    mCapitalModelList = new ArrayList<>();
                } else {
                    mCapitalModelList.clear();
                }
                mCapitalModelList.addAll(data);
                // For example, a response of [total, BTC] leaves [BTC] and shows the list, while a
                // response holding only the total row leaves an empty list and shows the empty
                // view.
                if (data.size() == 0) {
                    mView.showEmptyView();
                } else {
                    mView.showListView();
                    // The view receives the response list itself, not mCapitalModelList.
                    mView.setAssetList(data, false);
                }
            }

            @Override
            public void onError(ErrorException e) {
                // Failures show the error view; tapping it reloads through onErrorReload.
                super.onError(e);
                mView.showErrorView();
            }
        });
    }

    /**
     * 获取所有币种汇率
     */
    private void getAllCurrencyExchangeRate() {
        getData(BaseInfoRepository.getInstance().getAllCurrencyExchangeRate(true), new DefaultObserver<List<ExchangeRateModel>>() {
            @Override
            public void onSuccess(List<ExchangeRateModel> data) {
                // The cache is refilled in place on each load, so the listener always reads the
                // latest rates.
                if (mExchangeRateModelList == null) {
                    mExchangeRateModelList = new ArrayList<>();
                } else {
                    mExchangeRateModelList.clear();
                }
                mExchangeRateModelList.addAll(data);
            }
        });
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Reloads only the balance list and reuses the stored mUserModel, so it depends on an
        // earlier successful getUserInfo.
        getAssetListRequest(true);
    }

    /**
     * 计算总资产价值
     *
     * @param transType:转换系数的币种
     */
    private void calculateTotalAssets(String transType) {

    }

    /**
     * 资金变化监听
     */
    private CapitalChangeListener mCapitalChangeListener = new CapitalChangeListener() {
        @Override
        public void onCapitalChange(final CapitalModel model) {
            // Re-emits the pushed model so the handling below runs on the Android main thread,
            // whatever thread called onCapitalChange.
            Observable.create(new ObservableOnSubscribe<CapitalModel>() {
                @Override
                public void subscribe(ObservableEmitter<CapitalModel> e) throws Exception {
                    e.onNext(model);
                    e.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CapitalModel>() {
                @Override
                public void accept(CapitalModel capitalModel) throws Exception {
                    // The view is told about every pushed update, even when the cached list below
                    // ignores it.
                    mView.updateAssetList(capitalModel);
                    boolean needCalculateTotalAccount = false;


                    //匹配到币种汇率后再获取可用余额，更新列表，计算总资价格
                    //保证可用余额和汇率时间同步
                    if (mCapitalModelList != null) {
                        // The match uses CapitalModel's equals, so which rows count as the same
                        // currency depends on that method.
                        int position = mCapitalModelList.indexOf(capitalModel);
                        if (position > -1) {
                            //判断资金必须在可用余额有变化时才更新
                            if (!capitalModel.available.equals(mCapitalModelList.get(position).available)) {
                                capitalModel.exchangeRateModel = mCapitalModelList.get(position).exchangeRateModel;
                                mCapitalModelList.set(position, capitalModel);
                                needCalculateTotalAccount = true;
                            }
                        } else {
                            // A currency not yet in the list is added only when a cached rate
                            // matches; the lookup uses a probe model that carries only the
                            // currency, compared by ExchangeRateModel's equals.
                            ExchangeRateModel exchangeRateModel = new ExchangeRateModel();
                            exchangeRateModel.setCurrency(capitalModel.currency);
                            int exchangeRateIndex = mExchangeRateModelList.indexOf(exchangeRateModel);
                            if (exchangeRateIndex != -1) {
                                capitalModel.exchangeRateModel = mExchangeRateModelList.get(exchangeRateIndex);
                                mCapitalModelList.add(capitalModel);
                                needCalculateTotalAccount = true;
                            }
                        }
                    }
                    if (needCalculateTotalAccount) {
                        calculateTotalAssets("BTC");
                    }
                }
            });
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the repository stops calling into this presenter after it is
        // destroyed.
        if (mCapitalChangeListener != null) {
            CapitalRepository.getInstance().removeCapitalReturnListener(mCapitalChangeListener);
        }
    }

    @Override
    public void fuzzySearch(String currencyType) {
        // Does nothing before the first balance load, while the list is still null.
        if (mCapitalModelList != null) {
            List<CapitalModel> list = new ArrayList<>();
            if (StringUtils.isNullOrEmpty(currencyType)) {
                list.addAll(mCapitalModelList);
            } else {
                // Only the query is upper-cased, so "bt" matches a stored "BTC" but would not
                // match a stored lower-case currency; rows with a null currency never match, and
                // an empty query restores the full list.
                String type = currencyType.toUpperCase();
                for (CapitalModel model : mCapitalModelList) {
                    if (model.currency != null && model.currency.contains(type)) {
                        list.add(model);
                    }
                }
            }
            if (list.size() == 0) {
                mView.showEmptyView();
            } else {
                mView.showListView();
                mView.setAssetList(list, false);
            }
        }
    }
}
