/*
 * Drives a buy and sell screen: it selects an instrument, shows its five-level bid and ask depth,
 * works out the largest volume and the total amount, checks an order and, after confirmation,
 * sends it. start registers the order push listener, loads the user and then the capital list, and
 * loads the instrument list, selecting the first entry. Some state is shared between calls:
 * canBuyOrSellVolume and amount are written by the calculate methods and read by order(), so
 * order() checks against the values from the last calculations. order() only builds tempOrderModel
 * and asks for confirmation; confirmOrder sends it. onDestroy removes the order listener and the
 * depth subscription.
 */
package com.obverex.dlexchange.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.contract.TradeContract;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.BidAskModel;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.UserModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradePresenter extends BaseListPresenter<TradeContract.View> implements TradeContract.Presenter {

    private UserModel mUserModel;
    /**
     * Starts at 0, so order() rejects any positive volume until calculateCanBuyOrSellVolume has
     * found a matching capital entry.
     */
    private double canBuyOrSellVolume = 0;
    /**
     * Holds the last price times volume from calculateAmount; order() checks this stored value
     * rather than recomputing it from its own arguments.
     */
    private double amount = 0;
    private List<CapitalModel> mCapitalModelList;
    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);
    /**
     * Built by order() after every check passes and sent by orderRequest; it is null until then.
     */
    private OrderModel tempOrderModel;
    private InstrumentModel mCurrentInstrumentModel;

    public TradePresenter(TradeContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        mView.showListView();
        WsApi.getInstance().addOrderListener(mOrderListener);
        getUserInfo();
        // An empty placeholder keeps the field non-null before the instrument list arrives;
        // order() then stops with the instrument-not-found toast because instrumentId is empty.
        mCurrentInstrumentModel = new InstrumentModel();
        mView.setCurrentInstrument(mCurrentInstrumentModel);
        getInstrumentList();
    }

    private void getInstrumentList() {
        getData(InstrumentRepository.getInstance().getInstrumentList(true),
                new DefaultObserver<List<InstrumentModel>>() {
                    @Override
                    public void onSuccess(List<InstrumentModel> instrumentModelList) {
                        mView.setInstrumentList(instrumentModelList);
                        // An empty list selects nothing, so the placeholder instrument stays
                        // current.
                        if (instrumentModelList.size() > 0) {
                            addInstrumentOptionalSubscribe(instrumentModelList.get(0));
                        }
                    }
                });
    }

    private WsMessageListener<InstrumentOptionalModel> mInstrumentOptionalListener = new WsMessageListener<InstrumentOptionalModel>() {
        @Override
        public void onMessage(InstrumentOptionalModel instrumentOptionalModel) {
            // Depth pushes for any instrument other than the current one are ignored.
            if (mCurrentInstrumentModel != null && mCurrentInstrumentModel.instrumentId.equals(instrumentOptionalModel.instrumentId)) {
                mView.setBidAsk(getBidAskList(instrumentOptionalModel));
            }
        }
    };

    /**
     * Builds ten rows, bid levels 1 to 5 and then ask levels 1 to 5, each labelled from a string
     * resource. It passes them to setBidAsk itself and also returns them. A null model gives an
     * empty list and no view call.
     */
    private ArrayList<BidAskModel> getBidAskList(InstrumentOptionalModel instrumentOptionalModel) {
        ArrayList<BidAskModel> bidAskModelList = new ArrayList<>();
        if (instrumentOptionalModel != null) {
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.bid1), instrumentOptionalModel.bidPrice1, instrumentOptionalModel.bidVolume1, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.bid2), instrumentOptionalModel.bidPrice2, instrumentOptionalModel.bidVolume2, "1"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.bid3), instrumentOptionalModel.bidPrice3, instrumentOptionalModel.bidVolume3, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.bid4), instrumentOptionalModel.bidPrice4, instrumentOptionalModel.bidVolume4, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.bid5), instrumentOptionalModel.bidPrice5, instrumentOptionalModel.bidVolume5, "0"));

            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.ask1), instrumentOptionalModel.askPrice1, instrumentOptionalModel.askVolume1, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.ask2), instrumentOptionalModel.askPrice2, instrumentOptionalModel.askVolume2, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.ask3), instrumentOptionalModel.askPrice3, instrumentOptionalModel.askVolume3, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.ask4), instrumentOptionalModel.askPrice4, instrumentOptionalModel.askVolume4, "0"));
            bidAskModelList.add(new BidAskModel(getContext().getString(R.string.ask5), instrumentOptionalModel.askPrice5, instrumentOptionalModel.askVolume5, "1"));
            mView.setBidAsk(bidAskModelList);
        }
        return bidAskModelList;
    }

    @Override
    public void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel) {
        // The old instrument is unsubscribed before the new one is subscribed. The key is this
        // presenter, since the cockpit's buy and sell pages each hold one.
        InstrumentOptionalRepository.getInstance().unSubscribeInstrumentOptional(toString(), mCurrentInstrumentModel);
        mCurrentInstrumentModel = instrumentModel;
        InstrumentOptionalRepository.getInstance().addInstrumentOptionalSubscribe(toString(), instrumentModel, mInstrumentOptionalListener);
        mView.setCurrentInstrument(instrumentModel);
        // Depth is shown at once from the snapshot carried in instrumentModel, before any push
        // arrives.
        getBidAskList(instrumentModel.instrumentOptionalModel);
        // Moves the capital page to the new instrument's trading currency if the capital list is
        // already loaded.
        getCurrentCapital();
    }

    private void getCapitalList() {
        // Needs mUserModel to be set; it is only called from getUserInfo's success handler. Errors
        // are ignored, so mCapitalModelList stays null and the volume calculations then do
        // nothing.
        getData(CapitalRepository.getInstance().getCapitalList(mUserModel.clientID, mUserModel.email, true), new DefaultObserver<List<CapitalModel>>() {
            @Override
            public void onSuccess(List<CapitalModel> capitalModelList) {
                mCapitalModelList = capitalModelList;
                mView.setCapitalList(capitalModelList);
                // Whichever of the capital list and the instrument arrives second sets the page
                // position, because both are needed.
                getCurrentCapital();
            }

            @Override
            public void onError(ErrorException e) {
            }
        });
    }

    @Override
    public void calculateVolume(String price, double leverage) {
        if (!StringUtils.isNullOrEmpty(price) && mCapitalModelList != null) {
            // Double.valueOf throws NumberFormatException for text that is not a number.
            double doublePrice = Double.valueOf(price);
            double canBuyVolume = 0;
            // The balance of the trading currency divided by price and then by leverage, e.g.
            // balance "1000", price "50", leverage 2 gives 20 / 2 = "10.0". With no matching
            // currency the result is "0.0", and a leverage of 0 gives "Infinity".
            for (CapitalModel capitalModel : mCapitalModelList) {
                if (capitalModel.currency.equals(mCurrentInstrumentModel.tradingCurrency)) {
                    canBuyVolume = Double.parseDouble(capitalModel.balance) / doublePrice;
                    break;
                }
            }
            mView.setVolume(String.valueOf(canBuyVolume / leverage));
        }
    }

    @Override
    public void calculateCanBuyOrSellVolume(String direction, double doublePrice) {
        // A non-positive price returns without updating the view or canBuyOrSellVolume.
        if (doublePrice <= 0) {
            return;
        }
        double canBuyVolume;
        String canBuyVolumeString = "0";
        if (mCurrentInstrumentModel != null && mCapitalModelList != null) {
            // Direction "0" is a buy and any other value is a sell.
            if (direction.equals("0")) {//买入
                for (CapitalModel capitalModel : mCapitalModelList) {
                    if (capitalModel.currency.equals(mCurrentInstrumentModel.tradingCurrency)) {
                        canBuyVolume = Double.parseDouble(capitalModel.available);
                        canBuyVolume = canBuyVolume / doublePrice;
                        // The volume is rounded down to a multiple of openVolumeTick by
                        // subtracting the remainder. For example, available 1000 at price 4 gives
                        // 250, and with a tick of 0.3 the remainder 0.1 leaves about 249.9 in
                        // double arithmetic. A tick of 0 makes the remainder NaN.
                        double remainder = canBuyVolume % mCurrentInstrumentModel.openVolumeTick;
                        canBuyVolume = canBuyVolume - remainder;
                        canBuyOrSellVolume = canBuyVolume;
                        canBuyVolumeString = String.valueOf(canBuyVolume);
                        break;
                    }
                }
            } else {//卖出
                for (CapitalModel capitalModel : mCapitalModelList) {
                    // A sell is limited by the available amount of the traded target, shown as is
                    // and not divided by price.
                    if (capitalModel.currency.equals(mCurrentInstrumentModel.tradingTarget)) {
                        canBuyVolumeString = capitalModel.available;
                        canBuyOrSellVolume = Double.parseDouble(capitalModel.available);
                        break;
                    }
                }
            }
        }
        // When there is no instrument, no capital list or no matching currency, the view gets "0",
        // but canBuyOrSellVolume keeps its previous value.
        mView.setCanBuyOrSellVolume(canBuyVolumeString);
    }

    @Override
    public void calculateAmount(String price, String volume) {
        // For example, price "2.5" and volume "4" store and show 10.0. If either input is empty
        // the view shows 0.0 and the stored amount is left as it was.
        if (!StringUtils.isNullOrEmpty(price) && !StringUtils.isNullOrEmpty(volume)) {
            double doublePrice = Double.parseDouble(price);
            double doubleVolume = Double.parseDouble(volume);
            amount = doublePrice * doubleVolume;
            mView.setTotalAmount(String.valueOf(amount));
        } else {
            mView.setTotalAmount(String.valueOf(0.0));
        }
    }

    @Override
    public void order(String direction, String price, String volume) {
        // The checks run in a fixed order and each failure shows one toast and returns: user,
        // instrument, price present and positive, integer part of the price, volume present and
        // positive, volume cap, integer part of the volume, minimum amount.
        if (mUserModel == null) {
            mView.showToast(getContext().getString(R.string.current_user_info_not_found));
            return;
        }
        if (StringUtils.isNullOrEmpty(mCurrentInstrumentModel.instrumentId)) {
            mView.showToast(getContext().getString(R.string.current_instrument_not_found));
            return;
        }
        if (StringUtils.isNullOrEmpty(price)) {
            mView.showToast(getContext().getString(R.string.price_is_empty));
            return;
        }
        double doublePrice = Double.parseDouble(price);
        if (doublePrice <= 0) {
            mView.showToast(getContext().getString(R.string.trade_price_illegal));
            return;
        }

        // A decimal point at index 9 or later is rejected, e.g. "123456789.5", while "12345678.5"
        // passes. A price without a point has indexOf -1 and passes this check whatever its
        // length.
        if (price.indexOf('.') > 8) {
            mView.showToast(getContext().getString(R.string.price_should_not_exceed_nine_digits));
            return;
        }
        if (StringUtils.isNullOrEmpty(volume)) {
            mView.showToast(getContext().getString(R.string.volume_is_empty));
            return;
        }
        double doubleVolume = Double.parseDouble(volume);
        if (doubleVolume <= 0) {
            mView.showToast(getContext().getString(R.string.trade_volume_illegal));
            return;
        }

        // The cap is the canBuyOrSellVolume from the last calculateCanBuyOrSellVolume call, not
        // one recomputed here.
        if (doubleVolume > canBuyOrSellVolume) {
            if (direction.equals("0")) {
                mView.showToast(getContext().getString(R.string.buy_volume_exceed_max_can_buy_volume));
            } else {
                mView.showToast(getContext().getString(R.string.sell_volume_exceed_max_can_sell_volume));
            }
            return;
        }
        if (volume.indexOf('.') > 8) {
            mView.showToast(getContext().getString(R.string.volume_should_not_exceed_nine_digits));
            return;
        }
        //下单总金额不能小于 5/价格刻度位
        if (amount < 5.0 / mCurrentInstrumentModel.priceDivider) {
            String amountNotLessPrice = String.format(getContext().getString(R.string.amount_not_less_price), String.valueOf(amount));
            mView.showToast(amountNotLessPrice);
            return;
        }
        tempOrderModel = new OrderModel();
        tempOrderModel.participantId = mUserModel.clientID;
        tempOrderModel.clientId = mUserModel.clientID;
        tempOrderModel.userId = mUserModel.clientID;
        tempOrderModel.instrumentId = mCurrentInstrumentModel.instrumentId;
        tempOrderModel.orderPriceType = "2";
        tempOrderModel.direction = direction;
        tempOrderModel.combOffsetFlag = "0";
        tempOrderModel.combHedgeFlag = "1";
        tempOrderModel.limitPrice = doublePrice;
        // The volume is scaled to whole units through BigDecimal, whose valueOf uses the double's
        // decimal text, so 1.15 × 100 gives exactly 115. longValue drops any fraction, so 1.234 ×
        // 100 = 123.4 becomes 123.
        tempOrderModel.volumeTotalOriginal = BigDecimal.valueOf(doubleVolume).multiply(BigDecimal.valueOf(mCurrentInstrumentModel.volumeDivider)).longValue();
        tempOrderModel.timeCondition = "3";
        tempOrderModel.volumeCondition = "1";
        tempOrderModel.contingentCondition = "1";
        tempOrderModel.forceCloseReason = "0";
        // The summary shown in the confirmation dialog; nothing is sent until confirmOrder is
        // called.
        StringBuilder contentSb = new StringBuilder();
        contentSb.append(tempOrderModel.instrumentId);
        contentSb.append("，");
        contentSb.append(tempOrderModel.direction.equals("0") ? getContext().getString(R.string.buy) : getContext().getString(R.string.sell));
        contentSb.append("，");
        contentSb.append("数量：");
        contentSb.append(doubleVolume);
        contentSb.append("，");
        contentSb.append("价格：");
        contentSb.append(tempOrderModel.limitPrice);
        mView.showConfirmOrderDialog(contentSb.toString());
    }

    @Override
    public void confirmOrder() {
        orderRequest();
    }

    private void orderRequest() {
        // Does nothing when no order has passed the checks in order().
        if (tempOrderModel != null) {
            mView.showLoadingDialog();
            String data = new Gson().toJson(tempOrderModel);
            getData(mTradeApi.order(buildRequestParams(data)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    // Success only closes the dialog; the success or failure toast comes from
                    // mOrderListener.
                    mView.dismissLoadingDialog();
                }

                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    mView.showToast(String.format(getContext().getString(R.string.order_failed), e.message));
                }
            });
        }
    }

    private WsMessageListener<OrderModel> mOrderListener = new WsMessageListener<OrderModel>() {
        @Override
        public void onMessage(final OrderModel orderModel) {
            // Pushes arrive on the socket's thread; the outcome is shown from the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The listener re-posts itself to the main looper and returns; the posted call
                // then passes this check and runs the body.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onMessage(orderModel);
                    }
                });
                return;
            }
            // A non-zero errorId shows the failure toast with the pushed error message.
            if (orderModel.errorId != 0) {
                mView.showToast(String.format(getContext().getString(R.string.order_failed), orderModel.errorMsg));
            } else {
                StringBuilder orderInfo = new StringBuilder();
                // An empty orderSysId selects the order_success text, and any other value selects
                // order_return.
                if (StringUtils.isNullOrEmpty(orderModel.orderSysId)) {
                    orderInfo.append(getContext().getString(R.string.order_success));
                } else {
                    orderInfo.append(getContext().getString(R.string.order_return));
                }
                orderInfo.append("，");
                orderInfo.append(orderModel.instrumentId);
                orderInfo.append("，");
                orderInfo.append(orderModel.instrumentId);
                orderInfo.append("，");
                orderInfo.append("数量：");
                orderInfo.append(orderModel.volumeTotalOriginal);
                orderInfo.append("，");
                orderInfo.append("价格：");
                orderInfo.append(orderModel.limitPrice);
                mView.showToast(orderInfo.toString());
            }
        }
    };

    /**
     * The first capital entry whose currency equals the trading currency sets the page index.
     * Nothing happens when the currency is empty, the list is not loaded or no entry matches.
     */
    private void getCurrentCapital() {
        if (!StringUtils.isNullOrEmpty(mCurrentInstrumentModel.tradingCurrency) && mCapitalModelList != null) {
            for (int i = 0; i < mCapitalModelList.size(); i++) {
                if (mCurrentInstrumentModel.tradingCurrency.equals(mCapitalModelList.get(i).currency)) {
                    mView.setCapitalPagePosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsApi.getInstance().removeOrderListener(mOrderListener);
        // Uses the same toString() key as the subscribe call, releasing the current instrument's
        // depth subscription.
        InstrumentOptionalRepository.getInstance().unSubscribeInstrumentOptional(toString(), mCurrentInstrumentModel);
    }

    /**
     * The user is loaded first because getCapitalList reads its clientID and email.
     */
    private void getUserInfo(){
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                getCapitalList();
            }
        });
    }
}
