/*
 * Drives the buy and sell order-entry pane. The user picks a side, types a price and a volume, or
 * taps a fraction button, and each change is forwarded to the presenter. The presenter answers
 * through the View callbacks (setVolume, setTotalAmount, setCanBuyOrSellVolume and others) to
 * refresh the fields. Shared state is the direction string, the selected fraction, the current
 * instrument and the login flag, and switchTradeDirection and setOrderBtnText redraw from that
 * state. The input listeners and most callbacks call mPresenter directly, so they rely on init
 * having created it. The side can also arrive from a sticky EventBus message, and prices clicked
 * in the order-book pane are written into the price input.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeLeftPaneContract;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.presenter.TradeLeftPanePresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.listener.OnInstrumentChangeListener;
import com.obverex.dlexchange.widget.TradeInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TradeLeftPaneContentFragment extends BaseFragment<TradeLeftPaneContract.Presenter>
        implements TradeLeftPaneContract.View, TradeRightPaneFragment.OnMultifileQuotationsClickListener, OnInstrumentChangeListener {

    private static final String TAG = TradeLeftPaneContentFragment.class.getSimpleName();

    @BindView(R.id.rg_trade_left_pane_buy)
    RadioButton rgTradeLeftPaneBuy;
    @BindView(R.id.rg_trade_left_pane_sell)
    RadioButton rgTradeLeftPaneSell;
    @BindView(R.id.rg_trade_left_pane_order)
    RadioGroup rgTradeLeftPaneOrder;
    @BindView(R.id.rg_trade_left_pane_indicate_line_buy)
    View rgTradeLeftPaneIndicateLineBuy;
    @BindView(R.id.rg_trade_left_pane_indicate_sell)
    View rgTradeLeftPaneIndicateSell;
    @BindView(R.id.btn_trade_left_pane_content_order)
    TextView btnTradeLeftPaneContentOrder;
    @BindView(R.id.trade_input_trade_left_price)
    TradeInputView inputViewPrice;
    @BindView(R.id.trade_input_left_number)
    TradeInputView inputViewNumber;

    @BindView(R.id.tv_fragment_trade_left_can_buy_or_sell)
    TextView tvFragmentTradeLeftCanBuyOrSellNumber;
    @BindView(R.id.tv_trade_left_pane_content_amount_currency)
    TextView tvFragmentTradeLeftAmountCurrency;
    @BindView(R.id.tv_trade_left_pane_content_amount)
    TextView tvFragmentTradeLeftAmountNumber;
    @BindView(R.id.tv_fragment_trade_left_number)
    TextView tvCurrencyValuationPrice;
    @BindView(R.id.btn_fragment_trade_bottom_all)
    TextView btnFragmentTradeBottomAll;
    @BindView(R.id.btn_fragment_trade_bottom_half)
    TextView btnFragmentTradeBottomHalf;
    @BindView(R.id.btn_fragment_trade_bottom_third)
    TextView btnFragmentTradeBottomThird;
    @BindView(R.id.btn_fragment_trade_bottom_quartern)
    TextView btnFragmentTradeBottomQuartern;

    /**
     * Trade side as a string code: "0" is buy and "1" is sell. switchTradeDirection treats any
     * value other than "0" as sell and rewrites it to "1".
     */
    private String currentTradeDirection = "0";
    /**
     * Selected quick-fill fraction: 0 means none, and 1 to 4 match the all, half, third and
     * quartern buttons. Tapping the selected button again puts it back to 0.
     */
    private int currentTradePositionType = 0;

    /**
     * Instrument currently shown, set by onInstrumentChange; while it is null, labels fall back to
     * a default string or "--".
     */
    private InstrumentModel mCurrentInstrumentModel;

    /**
     * Starts false, so the order button is drawn as a login button until setLoginState(true) is
     * received.
     */
    private boolean isLogin;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_left_pane;
    }

    @Override
    public void initView() {
        // Keeps currentTradeDirection in step with the radio group before redrawing; an id
        // matching neither button leaves the direction as it was but still redraws.
        rgTradeLeftPaneOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (R.id.rg_trade_left_pane_buy == id) {
                    currentTradeDirection = "0";
                } else if (R.id.rg_trade_left_pane_sell == id) {
                    currentTradeDirection = "1";
                }
                switchTradeDirection();
            }
        });

        inputViewPrice.addOnTextChangeListener(new TradeInputView.OnTextChangeListener() {
            @Override
            public void onChange(double number) {
                // The price is stored first, then the presenter computes the valuation, the
                // buyable or sellable amount at this price, the total from this price and the
                // current volume text, and the fraction volume. calculateVolume is passed only the
                // position type, not the price.
                mPresenter.setPrice(number);
                mPresenter.calculateExchangeCurrencyPrice(number);
                mPresenter.calculateCanBuyOrSellVolume(currentTradeDirection, number); // 计算可买可卖数量
                mPresenter.calculateAmount(String.valueOf(number), inputViewNumber.getText()); // 计算总金额
                mPresenter.calculateVolume(currentTradePositionType);
            }
        });

        inputViewNumber.addOnTextChangeListener(new TradeInputView.OnTextChangeListener() {
            @Override
            public void onChange(double number) {

                // A volume edit only recomputes the total, pairing the new volume with the price
                // text as it currently stands.
                mPresenter.calculateAmount(inputViewPrice.getText(), String.valueOf(number)); // 计算总金额
            }
        });


        inputViewNumber.setOnOverloadListener(new TradeInputView.OnOverloadListener() {
            @Override
            public void onOverload(int status, double amount) {
                String buyOrSell = currentTradeDirection.equals("0")
                        ? getString(R.string.buy) : getString(R.string.sell);
            }
        });

    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The new presenter is not kept in a local; the next line relies on its constructor having
        // attached it to this view as mPresenter.
        new TradeLeftPanePresenter(this);
        mPresenter.start();
    }

    /*****
     * 切换交易方向
     */
    private void switchTradeDirection() {
        // Guards the resource and string lookups, which need the fragment attached to an activity.
        if (isAdded()) {
            if ("0".equals(currentTradeDirection)) {//买入
                rgTradeLeftPaneBuy.setTextColor(getResources().getColor(R.color.mainGrassGreen));
                // setChecked(true) syncs the radio group when the side came from an event. If this
                // changes the check, the group listener calls back into this method once, and that
                // nested call goes no further because the button is already checked.
                rgTradeLeftPaneBuy.setChecked(true);
                rgTradeLeftPaneSell.setTextColor(getResources().getColor(R.color.thirdLevelTextColor));
                rgTradeLeftPaneIndicateSell.setVisibility(View.INVISIBLE);
                rgTradeLeftPaneIndicateLineBuy.setVisibility(View.VISIBLE);
                btnFragmentTradeBottomAll.setText(getString(R.string.all_buy));
                setOrderBtnText();
            } else { // 卖出
                // Normalises any non-"0" value, for example a sticky message carrying "2", to "1"
                // so the presenter and the labels agree.
                currentTradeDirection = "1";
                rgTradeLeftPaneBuy.setTextColor(getResources().getColor(R.color.thirdLevelTextColor));
                rgTradeLeftPaneSell.setTextColor(getResources().getColor(R.color.mainBloodRed));
                rgTradeLeftPaneSell.setChecked(true);
                rgTradeLeftPaneIndicateSell.setVisibility(View.VISIBLE);
                rgTradeLeftPaneIndicateLineBuy.setVisibility(View.INVISIBLE);
                btnFragmentTradeBottomAll.setText(getString(R.string.all_sell));
                setOrderBtnText();
            }
            // The presenter learns the side first; reapplying the fraction selection then asks it
            // for the volume again under the new side.
            mPresenter.switchTradeDirection(currentTradeDirection);
            resetPositionSelected(currentTradePositionType);
        }
    }


    /*****
     * 右边盘口报价被点击
     */
    @Override
    public void onMultifileQuotationsClick(MBLMarketModel model) {
        // An order-book level's price is passed through MathUtils.scientificCountingToCommon
        // before it is written into the price input.
        inputViewPrice.setText(MathUtils.scientificCountingToCommon(model.getPrice()));
    }

    @Override
    public void setExchangeCurrencyPrice(String price) {
        // The valuation label always uses the fixed currency code "CNY" with whatever string the
        // presenter formatted.
        tvCurrencyValuationPrice.setText(getString(R.string.conversion, price, "CNY"));
    }

    @Override
    public void setVolume(String volume) {
        inputViewNumber.setText(volume);
    }

    @Override
    public void setCanBuyOrSellVolume(String volume) {
        // Skipped when detached, because getString needs a context. The label switches between the
        // can-buy and can-sell wording by side, and it names the trading target or a default
        // string when no instrument is set.
        if (isAdded()) {
            if ("0".equals(currentTradeDirection)) {
                tvFragmentTradeLeftCanBuyOrSellNumber.setText(getString(R.string.can_buy,
                        (mCurrentInstrumentModel != null) ?
                                StringUtils.nullToDefault(mCurrentInstrumentModel.tradingTarget) :
                                getString(R.string.default_value),
                        volume));
            } else {
                tvFragmentTradeLeftCanBuyOrSellNumber.setText(getString(R.string.can_sell,
                        (mCurrentInstrumentModel != null) ?
                                StringUtils.nullToDefault(mCurrentInstrumentModel.tradingTarget) :
                                getString(R.string.default_value),
                        volume));
            }
        }
    }

    @Override
    public void setTotalAmount(String totalAmount) {
        tvFragmentTradeLeftAmountNumber.setText(totalAmount);
    }

    @Override
    public void setTradingCurrencyDefinition(double scale, double tick) {
        // The cast truncates, so a scale of 8.0 gives 8 and 2.9 gives 2.
        inputViewPrice.setScale((int) scale);
        inputViewPrice.setTick(tick);
    }

    @Override
    public void setTradingTargetDefinition(double scale, double tick, double minNumber, double maxNumber) {
        // The volume input takes its scale, tick and minimum from the trading-target definition;
        // the scale is truncated the same way as for price.
        inputViewNumber.setScale((int) scale);
        inputViewNumber.setTick(tick);
        inputViewNumber.setMinNumber(minNumber);
    }

    @Override
    public void setTradeInputDefaultValue(String price, String volume) {
        inputViewPrice.setText(price);
        inputViewNumber.setText(volume);
    }

    private void order() {
        // Both inputs are trimmed and sent as strings; parsing them is left to the presenter.
        String limitPriceStr = inputViewPrice.getText().trim();
        String volumeStr = inputViewNumber.getText().trim();

        mPresenter.order(currentTradeDirection, limitPriceStr, volumeStr);
    }

    @Override
    public void showConfirmOrderDialog(String message, final OrderModel orderModel) {
        // orderModel is final so the anonymous confirm listener can capture it.
        new CueDialog.Builder(getActivity())
                .setTitle(R.string.order)
                .setMessage(message)
                .showNegativeButton(true)
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // confirmOrder runs only from the positive button; no listener is attached
                        // for the negative one here.
                        mPresenter.confirmOrder(orderModel);
                    }
                }).build().show();
    }

    @Override
    public void setLoginState(boolean isLogin) {
        this.isLogin = isLogin;
        // Redrawing through switchTradeDirection refreshes the order button via setOrderBtnText,
        // and it re-sends the side and fraction to the presenter.
        switchTradeDirection();
    }

    @Override
    public void onInstrumentChange(InstrumentModel model) {
        mCurrentInstrumentModel = model;
        mPresenter.addInstrumentOptionalSubscribe(model);
        // The volume input is labelled with the trading target, and the total is labelled with the
        // trading currency.
        inputViewNumber.getBtcTextView().setText(mCurrentInstrumentModel.tradingTarget);
        tvFragmentTradeLeftAmountCurrency.setText(getString(R.string.total_sum, mCurrentInstrumentModel.tradingCurrency));
        setOrderBtnText();
    }


    private void setOrderBtnText() {

        if (isAdded()) {
            // Login state takes priority, so a logged-out user sees the login button whichever
            // side is selected.
            if (!isLogin) {
                btnTradeLeftPaneContentOrder.setBackground(getResources().getDrawable(R.drawable.selector_btn_blue_to_darkblue_bg));
                btnTradeLeftPaneContentOrder.setText(R.string.login);
            } else if (currentTradeDirection.equals("0")) {
                btnTradeLeftPaneContentOrder.setBackground(getResources().getDrawable(R.drawable.selector_trade_btn_buy));
                btnTradeLeftPaneContentOrder.setText(getString(R.string.buy_currency,
                        mCurrentInstrumentModel != null ? mCurrentInstrumentModel.tradingTarget : "--"));
            } else {
                btnTradeLeftPaneContentOrder.setBackground(getResources().getDrawable(R.drawable.selector_trade_btn_sell));
                btnTradeLeftPaneContentOrder.setText(getString(R.string.sell_currency,
                        mCurrentInstrumentModel != null ? mCurrentInstrumentModel.tradingTarget : "--"));
            }
        }
    }

    @OnClick({R.id.btn_trade_left_pane_content_order,
            R.id.tv_fragment_trade_left_can_buy_or_sell,
            R.id.btn_fragment_trade_bottom_all,
            R.id.btn_fragment_trade_bottom_half,
            R.id.btn_fragment_trade_bottom_third,
            R.id.btn_fragment_trade_bottom_quartern,
            R.id.tv_trade_left_pane_content_price_type})
    public void onViewClicked(View view) {
        // Each fraction button toggles. Tapping the selected one clears the type to 0, and tapping
        // another sets its own code. For example, tapping half while all is selected gives 2 and
        // deselects all.
        switch (view.getId()) {
            case R.id.btn_fragment_trade_bottom_all:
                if (btnFragmentTradeBottomAll.isSelected()) {
                    currentTradePositionType = 0;
                } else {
                    currentTradePositionType = 1;
                }
                resetPositionSelected(currentTradePositionType);
                break;
            case R.id.btn_fragment_trade_bottom_half:
                if (btnFragmentTradeBottomHalf.isSelected()) {
                    currentTradePositionType = 0;
                } else {
                    currentTradePositionType = 2;
                }
                resetPositionSelected(currentTradePositionType);
                break;
            case R.id.btn_fragment_trade_bottom_third:
                if (btnFragmentTradeBottomThird.isSelected()) {
                    currentTradePositionType = 0;
                } else {
                    currentTradePositionType = 3;
                }
                resetPositionSelected(currentTradePositionType);
                break;
            case R.id.btn_fragment_trade_bottom_quartern:
                if (btnFragmentTradeBottomQuartern.isSelected()) {
                    currentTradePositionType = 0;
                } else {
                    currentTradePositionType = 4;
                }
                resetPositionSelected(currentTradePositionType);
                break;
            case R.id.btn_trade_left_pane_content_order:

                // The same button places an order when logged in and opens the login screen
                // otherwise.
                if (isLogin) {
                    order();
                } else {
                    startActivity("login");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the button matching the code as selected, so 0 clears all four, and then asks the
     * presenter for the volume using the field; every caller passes that field itself.
     */
    public void resetPositionSelected(int currentTradePositionType) {
        btnFragmentTradeBottomAll.setSelected(currentTradePositionType == 1);
        btnFragmentTradeBottomHalf.setSelected(currentTradePositionType == 2);
        btnFragmentTradeBottomThird.setSelected(currentTradePositionType == 3);
        btnFragmentTradeBottomQuartern.setSelected(currentTradePositionType == 4);

        mPresenter.calculateVolume(this.currentTradePositionType);
    }


    /**
     * A sticky message is delivered on the main thread, including one posted before this fragment
     * subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<String> message) {
        if (message.getCode() == EventCode.TRADE_DIRECTION_CODE) {
            String data = message.getData();
            if (data != null) {
                currentTradeDirection = data;
                // Without a presenter, only the field is updated, and the stored side is applied
                // on the next switchTradeDirection call.
                if (mPresenter != null) {
                    switchTradeDirection();
                }
            }
            // The sticky message is removed once it has been handled, even when its data was null.
            EventBusUtil.removeStickyEvent(message);
        }
    }
}
