/*
 * Drives the trade screen's balances and order book. Starting or updating checks the login, loads
 * the user, then that user's capital list, and registers for pushed capital changes. Choosing an
 * instrument stores it, shows its name and currencies, shows the two available balances found in
 * the cached capital list, and then fetches ask and bid order-book levels into the instrument
 * before handing it to the view. The current instrument, the capital list and the two matched
 * capital records are shared state. getCurrentCapital fills balances only when both an instrument
 * and a list are present, so whichever of the two arrives last brings up the balances.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.TradeContract3;
import com.obverex.dlexchange.datarepository.capital.CapitalChangeListener;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.instrument.InstrumentDataUtil;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradePresenter3 extends BasePresenter<TradeContract3.View> implements TradeContract3.Presenter {

    private static final String TAG = TradePresenter3.class.getSimpleName();


    //用户信息
    private UserModel mUserModel;
    //交易合约
    private InstrumentModel mCurrentInstrumentModel;
    //用户资金
    private List<CapitalModel> mCapitalModelList;
    //交易中的可用计价货币资金
    private CapitalModel mTradingCurrencyCapital;
    //交易中的可用标的货币资金
    private CapitalModel mTradingTargetCapital;


    /**
     * Retrofit proxy for the trade endpoints; here it serves only the ask and bid order-book
     * requests.
     */
    private final TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);

    public TradePresenter3(TradeContract3.View view) {
        super(view);
    }


    @Override
    public void start() {
        // Starts the chain checkUser, getUserInfo, getCapitalList plus the capital subscription;
        // nothing after the login check runs unless that check reports a non-empty result.
        checkUser();
    }

    @Override
    public void updateData() {
        checkUser();
    }

    @Override
    public void clearData() {
        // Blanks the two balance views only if a capital list was ever loaded. The instrument and
        // the matched records are kept, so a later getCurrentCapital scan over the emptied list
        // resets both records to null and shows null balances.
        if (mCapitalModelList != null) {
            mCapitalModelList.clear();
            mView.setTradingCurrencyUseAble(null);
            mView.setTradingTargetUseAble(null);
        }
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                // Login counts as successful only when the map's "result" entry is a non-empty
                // string; otherwise the chain stops here without any view update.
                boolean isLoginSuccess = !StringUtils.isNullOrEmpty((String) map.get("result"));
                if (isLoginSuccess) {
                    getUserInfo();
                }
            }
        });
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                // Both calls read the user just stored, so mUserModel must be assigned first;
                // every start or updateData that reaches this point registers the capital listener
                // again.
                getCapitalList();
                subscribeCapitalReturn(mUserModel.clientID);

            }
        });
    }

    /**
     * 资金回报监听
     *
     * @param userId
     */
    private void subscribeCapitalReturn(String userId) {
        CapitalRepository.getInstance().subscribeCapitalReturn(userId, new CapitalChangeListener() {
            @Override
            public void onCapitalChange(final CapitalModel model) {
                // Wraps the pushed model in a one-item Observable observed on the Android main
                // thread, so refreshCapital, which writes fields and calls the view, runs there
                // whatever thread the listener is called on.
                Observable.create(new ObservableOnSubscribe<CapitalModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<CapitalModel> e) throws Exception {
                        e.onNext(model);
                        e.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CapitalModel>() {
                    @Override
                    public void accept(CapitalModel capitalModel) throws Exception {
                        if (capitalModel != null) {
                            refreshCapital(capitalModel);
                        }
                    }
                });

            }
        });
    }

    /**
     * 刷新用户账户
     */
    private void refreshCapital(CapitalModel model) {
        // A push replaces the stored quote-currency record only if CapitalModel.equals matches it,
        // its available amount is non-empty and the amounts differ as strings. For example, stored
        // "10.5" and pushed "10.50" count as a change and are shown.
        if (mTradingCurrencyCapital != null && mTradingCurrencyCapital.equals(model) && !StringUtils.isNullOrEmpty(model.available)) {
            //计价货币
            if (!mTradingCurrencyCapital.available.equals(model.available)) {
                mTradingCurrencyCapital = model;
                mView.setTradingCurrencyUseAble(model.available);
            }
        }
        // The target branch does not require a non-empty pushed amount, so a matching model with
        // any different available value is stored and shown.
        if (mTradingTargetCapital != null && model != null && mTradingTargetCapital.equals(model)) {
            //标的货币
            if (!mTradingTargetCapital.available.equals(model.available)) {
                mTradingTargetCapital = model;
                mView.setTradingTargetUseAble(model.available);
            }
        }
    }

    private void getCapitalList() {
        getData(CapitalRepository.getInstance().getCapitalList(mUserModel.clientID, mUserModel.email, false), new DefaultObserver<List<CapitalModel>>() {
            @Override
            public void onSuccess(List<CapitalModel> capitalModelList) {
                // The list is cleared and refilled in place rather than replaced, so clearData and
                // getCurrentCapital always work on the same list object.
                if (mCapitalModelList == null) {
                    mCapitalModelList = new ArrayList<>();
                } else {
                    mCapitalModelList.clear();
                }
                mCapitalModelList.addAll(capitalModelList);
                getCurrentCapital();
            }

            @Override
            public void onError(ErrorException e) {

            }
        });

    }


    /**
     * Does nothing until an instrument is chosen. Currency names are shown even without a capital
     * list, but balances only once a list exists. Both matched records are reset before the scan,
     * so a currency missing from the list ends as null with a null balance.
     */
    private void getCurrentCapital() {
        if (mCurrentInstrumentModel != null) {
            mView.setTradingCurrency(mCurrentInstrumentModel.tradingCurrency);//计价货币
            mView.setTradingTarget(mCurrentInstrumentModel.tradingTarget);//标的货币
            String tradingCurrencyUseAble = null;
            String tradingTargetUseAble = null;
            mTradingCurrencyCapital = null;
            mTradingTargetCapital = null;
            if (mCapitalModelList != null) {
                // Later entries win if a currency appears twice. For example, tradingCurrency
                // "USD", tradingTarget "BTC" and list [BTC "2", USD "100"] give a quote balance
                // "100" and a target balance "2".
                for (int i = 0; i < mCapitalModelList.size(); i++) {
                    if (mCurrentInstrumentModel.tradingCurrency.equals(mCapitalModelList.get(i).currency)) {
                        mTradingCurrencyCapital = mCapitalModelList.get(i);
                        tradingCurrencyUseAble = mCapitalModelList.get(i).available;
                    }
                    if (mCurrentInstrumentModel.tradingTarget.equals(mCapitalModelList.get(i).currency)) {
                        mTradingTargetCapital = mCapitalModelList.get(i);
                        tradingTargetUseAble = mCapitalModelList.get(i).available;
                    }
                }
                mView.setTradingCurrencyUseAble(tradingCurrencyUseAble);
                mView.setTradingTargetUseAble(tradingTargetUseAble);
            }
        }
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        // Balances come at once from the cached list; the order book follows asynchronously, and
        // the view gets notifyInstrumentChange only after both the ask and bid requests succeed.
        mCurrentInstrumentModel = instrumentModel;
        mView.setCurrentInstrumentName(mCurrentInstrumentModel.instrumentId);
        getCurrentCapital();
        getAskAndBidMBLMarketData(instrumentModel);
    }

    @Override
    public void getDefaultInstrument() {
        getSelfChooseInstrumentList();
    }

    /**
     * Seeds the chain with a CommonResult of code 0 that carries the instrument. Each flatMap with
     * a result selector waits for its request and writes the returned list into the instrument,
     * asks first and then bids, so the two requests run one after the other. The instrument passed
     * in is changed in place, so the model the view receives is the caller's own object.
     */
    private void getAskAndBidMBLMarketData(final InstrumentModel instrumentModel) {
        getData(Observable.create(new ObservableOnSubscribe<CommonResult<InstrumentModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<InstrumentModel>> e) throws Exception {
                CommonResult<InstrumentModel> commonResult = new CommonResult<>(0);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        }).flatMap(new Function<CommonResult<InstrumentModel>, ObservableSource<CommonResult<List<MBLMarketModel>>>>() {
            @Override
            public ObservableSource<CommonResult<List<MBLMarketModel>>> apply(CommonResult<InstrumentModel> instrumentModelCommonResult) throws Exception {
                return getAskMBLMarketData(instrumentModel.instrumentId);
            }
        }, new BiFunction<CommonResult<InstrumentModel>, CommonResult<List<MBLMarketModel>>, CommonResult<InstrumentModel>>() {
            @Override
            public CommonResult<InstrumentModel> apply(CommonResult<InstrumentModel> instrumentModelCommonResult, CommonResult<List<MBLMarketModel>> listCommonResult) throws Exception {
                InstrumentModel tempInstrumentModel = instrumentModelCommonResult.getData();
                List<MBLMarketModel> mblMarketModelList = listCommonResult.getData();
                // Requires the instrument's instrumentOptionalModel to be non-null already; this
                // selector only assigns its ask list.
                tempInstrumentModel.instrumentOptionalModel.askMBLMarketData = mblMarketModelList;
                instrumentModelCommonResult.setData(tempInstrumentModel);
                return instrumentModelCommonResult;
            }
        }).flatMap(new Function<CommonResult<InstrumentModel>, ObservableSource<CommonResult<List<MBLMarketModel>>>>() {
            @Override
            public ObservableSource<CommonResult<List<MBLMarketModel>>> apply(CommonResult<InstrumentModel> instrumentModelCommonResult) throws Exception {
                return getBidMBLMarketData(instrumentModel.instrumentId);
            }
        }, new BiFunction<CommonResult<InstrumentModel>, CommonResult<List<MBLMarketModel>>, CommonResult<InstrumentModel>>() {
            @Override
            public CommonResult<InstrumentModel> apply(CommonResult<InstrumentModel> instrumentModelCommonResult, CommonResult<List<MBLMarketModel>> listCommonResult) throws Exception {
                InstrumentModel tempInstrumentModel = instrumentModelCommonResult.getData();
                List<MBLMarketModel> mblMarketModelList = listCommonResult.getData();
                tempInstrumentModel.instrumentOptionalModel.bidMBLMarketData = mblMarketModelList;
                instrumentModelCommonResult.setData(tempInstrumentModel);
                return instrumentModelCommonResult;
            }
        }), new DefaultObserver<InstrumentModel>() {
            @Override
            public void onSuccess(InstrumentModel model) {
                mView.notifyInstrumentChange(model);
            }
        });
    }

    private Observable<CommonResult<List<MBLMarketModel>>> getAskMBLMarketData(String instrumentId) {
        return mTradeApi
                .getAskMBLMarketData(buildRequestParams(instrumentId))
                .map(new Function<CommonResult<List<MBLMarketModel>>, CommonResult<List<MBLMarketModel>>>() {
                    @Override
                    public CommonResult<List<MBLMarketModel>> apply(CommonResult<List<MBLMarketModel>> listCommonResult) throws Exception {
                        List<MBLMarketModel> list = listCommonResult.getData();
                        // The fault-tolerance pass uses mCurrentInstrumentModel's id, which
                        // addInstrumentOptionalSubscribe sets before requesting. "1" here and "0"
                        // in the bid version match the direction codes the right pane sorts into
                        // ask and bid.
                        InstrumentDataUtil.dataFaultTolerant(mCurrentInstrumentModel.instrumentId,
                                list, "1");
                        return listCommonResult;
                    }
                });
    }

    private Observable<CommonResult<List<MBLMarketModel>>> getBidMBLMarketData(String instrumentId) {
        return mTradeApi
                .getBidMBLMarketData(buildRequestParams(instrumentId))
                .map(new Function<CommonResult<List<MBLMarketModel>>, CommonResult<List<MBLMarketModel>>>() {
                    @Override
                    public CommonResult<List<MBLMarketModel>> apply(CommonResult<List<MBLMarketModel>> listCommonResult) throws Exception {
                        List<MBLMarketModel> list = listCommonResult.getData();
                        InstrumentDataUtil.dataFaultTolerant(mCurrentInstrumentModel.instrumentId, list,
                                "0");
                        return listCommonResult;
                    }
                });
    }


    private void getSelfChooseInstrumentList() {

    }

    private void getInstrumentList() {
        getData(InstrumentRepository.getInstance().getInstrumentList(true), new DefaultObserver<List<InstrumentModel>>() {
            @Override
            public void onSuccess(List<InstrumentModel> instrumentModels) {
                if (instrumentModels != null && instrumentModels.size() > 0) {
                    addInstrumentOptionalSubscribe(instrumentModels.get(0));
                }
            }
        });
    }
}
