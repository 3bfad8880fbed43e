/*
 * Drives the left side of the trading panel: it loads instrument definitions and currency exchange
 * rates at start, checks login, and once logged in loads the user, the capital list and a stream
 * of pushed capital changes. The current instrument, trade direction, price and capital list are
 * shared fields. They feed calculateCanBuyOrSellVolume, whose result is the upper bound that
 * order() enforces. order() validates the inputs and builds an OrderModel that is only shown in a
 * confirmation dialog. The order is submitted after the view calls confirmOrder, which rechecks
 * login first. Network callbacks toggle a flag that order() checks before anything else.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.TradeLeftPaneContract;
import com.obverex.dlexchange.datarepository.capital.CapitalChangeListener;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.ExchangeRateModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TCDefinitionModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.utils.networkreceiver.NetStateChangeObserver;
import com.obverex.dlexchange.utils.networkreceiver.NetStateChangeReceiver;
import com.obverex.dlexchange.utils.networkreceiver.NetworkType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:交易面板左边数据控制层
 */
public class TradeLeftPanePresenter extends BasePresenter<TradeLeftPaneContract.View> implements TradeLeftPaneContract.Presenter, NetStateChangeObserver {

    /**
     * Tag used by the login-state debug log in checkUser.
     */
    private final static String TAG = TradeLeftPanePresenter.class.getSimpleName();

    /**
     * Set by addInstrumentOptionalSubscribe and null until then; while null, the calculations
     * below show zero or empty values. getCurrentTCDefinition also attaches the matching
     * definition to this object.
     */
    private InstrumentModel mCurrentInstrumentModel;
    /**
     * Null until the first capital list loads; afterwards it is refilled by getCapitalList,
     * patched by pushed capital changes and emptied by clearData.
     */
    private List<CapitalModel> mCapitalModelList;
    private UserModel mUserModel;
    /**
     * Read by calculateExchangeCurrencyPrice; while it is still null, that method uses a rate of
     * 0.
     */
    private List<ExchangeRateModel> mAllCurrencyExchangeRateModels;

    private String mCurrentTradeDirection = "0";//交易方向，0表示买，1表示卖
    /**
     * Assigned only in the buy branch of calculateCanBuyOrSellVolume. Pushed capital is compared
     * against it to decide whether to recalculate.
     */
    private CapitalModel mCurrentCurrencyCapitalModel;//当前交易币对中计量货币的资产
    private List<TCDefinitionModel> mAllTCDefinitionModelList;
    /**
     * Buy direction: available quote funds divided by price. Sell direction: available target
     * funds. It keeps its previous value when no matching capital entry is found.
     */
    private double canBuyOrSellVolume = 0;//可买或可卖的数量
    /**
     * Last product computed by calculateAmount. order() checks the minimum against this value, not
     * against its own price and volume arguments.
     */
    private double amount = 0;
    private double mCurrentPrice;//当前价格
    /**
     * Starts true and is toggled only by the network callbacks at the end of the class.
     */
    private boolean netWorkEnabled = true;

    /**
     * Written both by checkUser and by the login recheck in orderRequest.
     */
    private boolean isLogin;

    private final TradeApi mTradeApi;

    public TradeLeftPanePresenter(TradeLeftPaneContract.View view) {
        super(view);
        mTradeApi = RetrofitClient.create(TradeApi.class);
        // Paired with unregisterObserver in onDestroy.
        NetStateChangeReceiver.registerObserver(this);
    }

    @Override
    public void start() {
        super.start();
        // The three requests are issued independently and no order between their responses is
        // enforced. If an instrument arrives before the definitions, getCurrentTCDefinition simply
        // returns early.
        getAllTCDefinition();
        getAllCurrencyExchangeRate();
        checkUser();
    }

    @Override
    public void updateData() {
        // Only re-runs the login check, which in turn reloads the user and capital list when
        // logged in.
        checkUser();
    }

    @Override
    public void clearData() {
        super.clearData();
        // After the list is emptied, price 0 makes the buy branch report zero, and the sell branch
        // finds no capital entry, so the view shows "0".
        mView.setLoginState(false);
        if (mCapitalModelList != null) {
            mCapitalModelList.clear();
        }
        mUserModel = null;
        calculateCanBuyOrSellVolume(mCurrentTradeDirection, 0);
    }

    /**
     * 获取各币种账户金额汇率
     */
    private void getAllCurrencyExchangeRate() {
        // Failures are ignored, so any previously loaded rates stay in place.
        getData(mTradeApi.getAllExchangeRateUse(buildRequestParams())
                , new DefaultObserver<List<ExchangeRateModel>>() {
                    @Override
                    public void onSuccess(List<ExchangeRateModel> exchangeRateModels) {
                        // The same list instance is reused; a null response leaves it empty rather
                        // than null.
                        if (mAllCurrencyExchangeRateModels == null) {
                            mAllCurrencyExchangeRateModels = new ArrayList<>();
                        } else {
                            mAllCurrencyExchangeRateModels.clear();
                        }
                        if (exchangeRateModels != null) {
                            mAllCurrencyExchangeRateModels.addAll(exchangeRateModels);
                        }

                    }

                    @Override
                    public void onError(ErrorException e) {
                    }
                });
    }

    private void getAllTCDefinition() {
        getData(mTradeApi.getDefinition(buildRequestParams())
                , new DefaultObserver<List<TCDefinitionModel>>() {
                    @Override
                    public void onSuccess(List<TCDefinitionModel> definitionModels) {
                        // The reference is replaced, not merged, so it holds exactly what the
                        // server returned.
                        mAllTCDefinitionModelList = definitionModels;
                    }
                });
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser()
                , new DefaultObserver<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        // Logged in means the "result" entry is a non-empty string.
                        isLogin = !StringUtils.isNullOrEmpty((String) map.get("result"));
                        Log.d(TAG, "checkUser: " + isLogin);
                        // getUserInfo runs asynchronously, so the view gets the login state before
                        // the user and capital data arrive.
                        if (isLogin)
                            getUserInfo();
                        mView.setLoginState(isLogin);
                    }

                    @Override
                    public void onError(ErrorException e) {
                        mView.setLoginState(false);
                    }
                });
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true)
                , new DefaultObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        mUserModel = model;
                        // The capital load and the push subscription start together. Pushes that
                        // arrive while mCapitalModelList is still null are not stored.
                        getCapitalList();
                        subscribeCapitalReturn(mUserModel.clientID);
                    }
                });
    }

    /**
     * 只有登录时才能订阅资产
     */
    private void subscribeCapitalReturn(String clientId) {
        // The list is patched on the listener's thread. Only the recalculation and the view update
        // are moved to the main thread, through a one-item Observable.
        CapitalRepository.getInstance().subscribeCapitalReturn(clientId, new CapitalChangeListener() {
            @Override
            public void onCapitalChange(CapitalModel model) {

                if (mCapitalModelList != null) {
                    // Matching relies on CapitalModel.equals: a matched entry is replaced and an
                    // unmatched one is appended.
                    int index = mCapitalModelList.indexOf(model);
                    if (index > -1) {
                        mCapitalModelList.set(index, model);
                    } else {
                        mCapitalModelList.add(model);
                    }
                }
                Observable.create(new ObservableOnSubscribe<CapitalModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<CapitalModel> e) throws Exception {
                        e.onNext(model);
                        e.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CapitalModel>() {
                            @Override
                            public void accept(CapitalModel model) throws Exception {
                                //可用资产变化时，重新计算值
                                if (mCurrentCurrencyCapitalModel != null&&mCurrentCurrencyCapitalModel.equals(model)) {
                                    if(!mCurrentCurrencyCapitalModel.available.equals(model.available)){
                                        mCurrentCurrencyCapitalModel=model;
                                        calculateCanBuyOrSellVolume(mCurrentTradeDirection, mCurrentPrice);
                                    }
                                }
                            }
                        });
            }
        });
    }

    private void getCapitalList() {
        // On success the whole list is replaced and the tradable volume is recalculated with the
        // stored direction and price.
        getData(CapitalRepository.getInstance().getCapitalList(mUserModel.clientID, mUserModel.email, false)
                , new DefaultObserver<List<CapitalModel>>() {
                    @Override
                    public void onSuccess(List<CapitalModel> capitalModels) {
                        if (mCapitalModelList == null) {
                            mCapitalModelList = new ArrayList<>();
                        } else {
                            mCapitalModelList.clear();
                        }
                        mCapitalModelList.addAll(capitalModels);
                        calculateCanBuyOrSellVolume(mCurrentTradeDirection, mCurrentPrice);
                    }

                    @Override
                    public void onError(ErrorException e) {
                    }
                });
    }

    @Override
    public void getNetWorkState() {

    }

    @Override
    public void calculateExchangeCurrencyPrice(double calculatePrice) {
        // The rate stays 0 when there is no instrument, no loaded rates or no rate for the quote
        // currency, so the converted price shown is zero. Example: price 2.5 at rate 7 gives 17.5,
        // rounded to 2 decimals.
        double rate = 0;
        if (mCurrentInstrumentModel != null) {
            if (mAllCurrencyExchangeRateModels != null) {
                for (ExchangeRateModel exchangeRateModel : mAllCurrencyExchangeRateModels) {
                    if (exchangeRateModel.getCurrency().equals(mCurrentInstrumentModel.tradingCurrency)) {
                        rate = exchangeRateModel.getExchangeRate();
                        break;
                    }
                }
            }
        }

        double exchangeCurrencyPrice = calculatePrice * rate;
        mView.setExchangeCurrencyPrice(MathUtils.scientificCountingToCommon(MathUtils.round(exchangeCurrencyPrice, 2)));
    }

    @Override
    public void calculateVolume(double percent) {

        if (percent != 0) {
            // Divides the maximum tradable volume by percent and rounds to whole units. For
            // example, a maximum of 100 with percent 4 gives 25. A percent of 0 clears the field
            // instead of dividing.
            double volume = canBuyOrSellVolume / percent;
            mView.setVolume(MathUtils.scientificCountingToCommon(MathUtils.round(volume, 0)));
        } else {
            mView.setVolume("");
        }
    }

    @Override
    public void calculateAmount(String price, String volume) {
        // The field amount is updated whenever both strings are present. The displayed string
        // stays "0" unless the instrument has a definition attached. Example: "2.5" and "4" give
        // 10, rounded to the definition's TransactionAmount decimals or to 2. Non-numeric input
        // makes parseDouble throw.
        String amountStr = "0";
        if (!StringUtils.isNullOrEmpty(price) && !StringUtils.isNullOrEmpty(volume)) {
            double p = Double.parseDouble(price);
            double v = Double.parseDouble(volume);
            amount = p * v;
            if (mCurrentInstrumentModel != null && mCurrentInstrumentModel.tcDefinitionModel != null) {
                int min = Integer.valueOf(StringUtils.isNullOrEmpty(mCurrentInstrumentModel.tcDefinitionModel.getTransactionAmount()) ? "2" : mCurrentInstrumentModel.tcDefinitionModel.getTransactionAmount());
                amountStr = MathUtils.scientificCountingToCommon(MathUtils.round(amount, min));
            }

        }
        mView.setTotalAmount(amountStr);
    }

    @Override
    public void order(String direction, String priceStr, String volumeStr) {
        // The checks run in sequence; the first failure shows a toast and returns without building
        // an order.
        if (!netWorkEnabled) {
            mView.showToast(getContext().getString(R.string.network_unavailable));
            return;
        }
        //检查当前用户信息
        if (mUserModel == null) {
            mView.showToast(getContext().getString(R.string.current_user_info_not_found));
            return;
        }
        //检查当前合约信息
        if (mCurrentInstrumentModel == null || StringUtils.isNullOrEmpty(mCurrentInstrumentModel.instrumentId)) {
            mView.showToast(getContext().getString(R.string.current_instrument_not_found));
            return;
        }
        //检测价格信息
        double limitPrice;
        if (StringUtils.isNullOrEmpty(priceStr)) {
            mView.showToast(getContext().getString(R.string.price_is_empty));
            return;
        }
        limitPrice = Double.parseDouble(priceStr);
        if (limitPrice <= 0) {
            mView.showToast(getContext().getString(R.string.trade_price_illegal));
            return;
        }

        //检测数量信息
        double volumeTotalOriginal;
        if (StringUtils.isNullOrEmpty(volumeStr)) {
            mView.showToast(getContext().getString(R.string.volume_is_empty));
            return;
        }
        volumeTotalOriginal = Double.parseDouble(volumeStr);
        if (volumeTotalOriginal <= 0) {
            mView.showToast(getContext().getString(R.string.trade_volume_illegal));
            return;
        }

        // The bound comes from the most recent calculateCanBuyOrSellVolume call, whose direction
        // may differ from the direction argument here.
        if (volumeTotalOriginal > canBuyOrSellVolume) {
            if (direction.equals("0")) {
                mView.showToast(getContext().getString(R.string.buy_volume_exceed_max_can_buy_volume));
            } else {
                mView.showToast(getContext().getString(R.string.sell_volume_exceed_max_can_sell_volume));
            }
            return;
        }

        // The minimum quantity is enforced only when a definition has been attached by
        // getCurrentTCDefinition.
        if (mCurrentInstrumentModel.tcDefinitionModel != null && volumeTotalOriginal < mCurrentInstrumentModel.tcDefinitionModel.getMinimumTransactionQuantity()) {
            mView.showToast(getContext().getString(R.string.trade_volume_too_small, String.valueOf(mCurrentInstrumentModel.tcDefinitionModel.getMinimumTransactionQuantity())));
            return;
        }
        // Scales the entered volume by volumeDivider into integer units; for example, 1.5 with a
        // divider of 100 becomes 150. The Long bound check below protects the later Long
        // conversion.
        double actualVolumeDouble = volumeTotalOriginal * (mCurrentInstrumentModel.volumeDivider);
        if (actualVolumeDouble > Long.MAX_VALUE) {    //数量需能转换为long
            mView.showToast(getContext().getString(R.string.trade_volume_illegal));
            return;
        }

        //检查最小交易金额
        if (amount < 5.0 / mCurrentInstrumentModel.priceDivider) {
            String amountStr = String.format(getContext().getString(R.string.amount_not_less_price), MathUtils.scientificCountingToCommon(amount));
            mView.showToast(amountStr);
            return;
        }

        OrderModel tempOrderModel = new OrderModel();
        // The participant, client and user ids are all filled with the same clientID.
        tempOrderModel.participantId = mUserModel.clientID;
        tempOrderModel.clientId = mUserModel.clientID;
        tempOrderModel.userId = mUserModel.clientID;
        tempOrderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
        // These are fixed codes sent as they are; only direction and limitPrice come from the
        // user.
        tempOrderModel.orderPriceType = "2";
        tempOrderModel.direction = direction;

        /*报单类型*/
        tempOrderModel.combOffsetFlag = "0";
        /*投机套保标志*/
        tempOrderModel.combHedgeFlag = "1";

        tempOrderModel.limitPrice = limitPrice;
        // The scaled volume goes through its plain-notation string because Long.valueOf parses a
        // string.
        tempOrderModel.volumeTotalOriginal = Long.valueOf(MathUtils.scientificCountingToCommon(actualVolumeDouble));
        /*有效期类型*/
        tempOrderModel.timeCondition = "3";
        /*成交量类型*/
        tempOrderModel.volumeCondition = "1";
        /*触发条件*/
        tempOrderModel.contingentCondition = "1";
        /*强平原因*/
        tempOrderModel.forceCloseReason = "0";
        //拼接一下订单详情信息
        StringBuilder orderSubmitDetailInfo = new StringBuilder();
        orderSubmitDetailInfo.append(tempOrderModel.instrumentId);
        orderSubmitDetailInfo.append("，");
        orderSubmitDetailInfo.append(tempOrderModel.direction.equals("0") ?
                getContext().getString(R.string.buy) :
                getContext().getString(R.string.sell));
        orderSubmitDetailInfo.append("，");
        orderSubmitDetailInfo.append("数量：");
        orderSubmitDetailInfo.append(MathUtils.scientificCountingToCommon(volumeTotalOriginal));
        orderSubmitDetailInfo.append("，");
        orderSubmitDetailInfo.append("价格：");
        orderSubmitDetailInfo.append(MathUtils.scientificCountingToCommon(tempOrderModel.limitPrice));
        // Nothing is sent here. Submission waits for the view to call confirmOrder with this
        // model.
        mView.showConfirmOrderDialog(orderSubmitDetailInfo.toString(), tempOrderModel);

    }

    @Override
    public void confirmOrder(final OrderModel model) {
        orderRequest(model);
    }

    @Override
    public void calculateCanBuyOrSellVolume(String buyOrSell, double price) {
        // A negative price is ignored entirely and the view is not updated.
        if (price < 0) {
            return;
        }
        // Stays "0" when there is no instrument or no capital list, or when no matching currency
        // entry exists.
        String volume = "0";
        if (mCurrentInstrumentModel != null && mCapitalModelList != null) {
            // Buy uses the quote currency: available divided by price. For example, available
            // "1000" at price 250 gives 4, shown with TransactionQuantityDecimal decimals or 2.
            // Without a definition the bound is still set but "0" is shown.
            if (buyOrSell.equals("0")) {
                if (price == 0) {
                    canBuyOrSellVolume = 0;
                    volume = "0";
                } else {
                    for (CapitalModel capitalModel : mCapitalModelList) {//计量货币
                        if (capitalModel.currency.equals(mCurrentInstrumentModel.tradingCurrency)) {
                            mCurrentCurrencyCapitalModel = capitalModel;
                            double canBuyVolume = 0;
                            if (!StringUtils.isNullOrEmpty(capitalModel.available)) {
                                canBuyVolume = Double.parseDouble(capitalModel.available) / price;
                                canBuyOrSellVolume = canBuyVolume;
                            }
                            if (mCurrentInstrumentModel.tcDefinitionModel != null) {
                                volume = MathUtils.scientificCountingToCommon(MathUtils.round(canBuyVolume, StringUtils.isNullOrEmpty(mCurrentInstrumentModel.tcDefinitionModel.getTransactionQuantityDecimal()) ? 2 : Integer.valueOf(mCurrentInstrumentModel.tcDefinitionModel.getTransactionQuantityDecimal())));
                            }
                            break;
                        }
                    }
                }
            } else {
                // Sell uses the target currency's available amount directly as both the bound and
                // the shown value.
                for (CapitalModel capitalModel : mCapitalModelList) {//被交易货币
                    if (capitalModel.currency.equals(mCurrentInstrumentModel.tradingTarget)) {
                        if (!StringUtils.isNullOrEmpty(capitalModel.available)) {
                            volume = MathUtils.scientificCountingToCommon(capitalModel.available);
                            canBuyOrSellVolume = Double.parseDouble(capitalModel.available);
                        }
                        break;
                    }
                }
            }
        }
        mView.setCanBuyOrSellVolume(volume);
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        // Replacing the instrument reattaches its definition and resets the default price and
        // dependent values.
        this.mCurrentInstrumentModel = instrumentModel;
        resetTradeValue();
    }

    @Override
    public void switchTradeDirection(String direction) {
        // Stored so that later capital updates recalculate for the right side.
        mCurrentTradeDirection = direction;
        setTradeDefaultVolumeAndPrice(direction);
    }

    @Override
    public void setPrice(double price) {
        // Only stores the price; nothing is recalculated until a capital change or a direction
        // switch.
        mCurrentPrice = Double.valueOf(price);
    }

    /**
     * 交易方向改变时重新设置此方向价格与数量
     */
    private void setTradeDefaultVolumeAndPrice(String direction) {
        // Volume is never changed here, so the volume input is cleared, and calculateAmount
        // receives "0.0", which resets amount to 0.
        double price = 0, volume = 0;
        if (mCurrentInstrumentModel != null && mCurrentInstrumentModel.instrumentOptionalModel != null) {
            // Buying starts from the first ask level and selling from the first bid level; either
            // defaults to 0 when the book side is empty.
            if ("0".equals(direction)) {//由于是买，所以取卖价格
                if (mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData != null && mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData.size() > 0) {
                    price = mCurrentInstrumentModel.instrumentOptionalModel.askMBLMarketData.get(0).getPrice();
                }
            } else {//由于是卖，所以取买价格
                if (mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData != null && mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData.size() > 0) {
                    price = mCurrentInstrumentModel.instrumentOptionalModel.bidMBLMarketData.get(0).getPrice();
                }
            }
        }
        // A price of 0 is shown as an empty input but still flows into the three recalculations
        // below.
        mCurrentPrice = price;
        mView.setTradeInputDefaultValue(price == 0 ? "" : MathUtils.scientificCountingToCommon(price), volume == 0 ? "" : MathUtils.scientificCountingToCommon(volume));
        calculateExchangeCurrencyPrice(price);
        calculateCanBuyOrSellVolume(direction, price);
        calculateAmount(String.valueOf(price), String.valueOf(volume));
    }

    private void resetTradeValue() {
        //1.获得价格精度\最小价格变动单位等
        getCurrentTCDefinition();
        //2.设置默认价格与数量
        setTradeDefaultVolumeAndPrice(mCurrentTradeDirection);
    }

    //获得当前交易币种的交易信息
    private void getCurrentTCDefinition() {
        // Returns without touching the view when the definitions have not loaded yet.
        if (mAllTCDefinitionModelList == null || mAllTCDefinitionModelList.size() <= 0) {
            return;
        }
        // If no definition matches the instrument, these zero defaults are sent to the view.
        double quotedDecimalNumber = 0, minimumQuotationChange = 0;
        double transactionQuantityDecimal = 0, minimumTransactionQuantity = 0,
                maximumNumberOfTransactions = 0;
        for (TCDefinitionModel tcDefinitionModel : mAllTCDefinitionModelList) {
            // The first definition with the same instrument id wins. Attaching it to the
            // instrument is what later enables rounding and the minimum-quantity check.
            if (mCurrentInstrumentModel.instrumentId.equals(tcDefinitionModel.getInstrumentID())) {
                mCurrentInstrumentModel.tcDefinitionModel = tcDefinitionModel;
                //报价币保留小数位
                quotedDecimalNumber = Double.valueOf(tcDefinitionModel.getQuotedDecimalNumber());
                //精度步长
                minimumQuotationChange = tcDefinitionModel.getMinimumQuotationChange();
                //被交易货币数量属性
                //数量小数位
                transactionQuantityDecimal = StringUtils.isNullOrEmpty(tcDefinitionModel.getTransactionQuantityDecimal()) ? 2 : Double.valueOf(tcDefinitionModel.getTransactionQuantityDecimal());
                //最小交易量
                minimumTransactionQuantity = tcDefinitionModel.getMinimumTransactionQuantity();
                maximumNumberOfTransactions = tcDefinitionModel.getMaximumNumberOfTransactions();

                break;
            }
        }
        mView.setTradingCurrencyDefinition(quotedDecimalNumber, minimumQuotationChange);
        mView.setTradingTargetDefinition(transactionQuantityDecimal, minimumTransactionQuantity, minimumTransactionQuantity, maximumNumberOfTransactions);
    }

    private void orderRequest(OrderModel orderModel) {
        // The loading dialog is dismissed in both the success and the error callback.
        mView.showLoadingDialog();
        // Login is checked again right before submitting, so an expired session never reaches the
        // order API.
        getData(UserRepository.getInstance().checkUser()
                        .flatMap(new Function<CommonResult<Map>, ObservableSource<CommonResult<Map<String, String>>>>() {
                            @Override
                            public ObservableSource<CommonResult<Map<String, String>>> apply(CommonResult<Map> mapCommonResult) throws Exception {
                                isLogin = !StringUtils.isNullOrEmpty((String) mapCommonResult.getData().get("result"));
                                Observable<CommonResult<Map<String, String>>> observable;

                                if (isLogin) {
                                    // The confirmed OrderModel is serialized with Gson as the
                                    // request body.
                                    String params = new Gson().toJson(orderModel);
                                    observable = mTradeApi.order(buildRequestParams(params));
                                } else {
                                    // When logged out, logout listeners are notified and a result
                                    // with code 0 and an empty map is emitted in place of the API
                                    // call.
                                    LogoutManager.getInstance().logoutNotify();
                                    observable = Observable.create(new ObservableOnSubscribe<CommonResult<Map<String, String>>>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<CommonResult<Map<String, String>>> e) throws Exception {
                                            CommonResult<Map<String, String>> result = new CommonResult<Map<String, String>>(0);
                                            result.setData(new HashMap<String, String>());
                                            e.onNext(result);
                                            e.onComplete();
                                        }
                                    });
                                }
                                return observable;
                            }
                        })
                , new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ErrorException e) {
                        mView.dismissLoadingDialog();
                        // Shows the failure text with the error message, then passes the error to
                        // the view for further handling.
                        mView.showToast(String.format(getContext().getString(R.string.order_failed), e.message));
                        mView.dealWithError(e);
                    }
                });
    }

    @Override
    public void onNetDisconnected() {
        // While false, order() stops at its first check.
        netWorkEnabled = false;
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        netWorkEnabled = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this presenter from the receiver it was registered with in the constructor.
        NetStateChangeReceiver.unregisterObserver(this);
    }
}
