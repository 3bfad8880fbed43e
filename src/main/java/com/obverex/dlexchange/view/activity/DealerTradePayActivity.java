/*
 * Lets a dealer either pay for a trade or ask to pay later. The trade arrives as a parcelable
 * DalTradeModel extra. handleIntent reads it into tradeModel, fills the read-only rows and enables
 * the two radio buttons only when the trade allows extension. Switching radio buttons retitles the
 * input row and the pay button. The pay button sends either delayPay or pay to the presenter with
 * tradeModel.tradeID, so tradeModel must be loaded before any click.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerTradePayContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.presenter.DealerTradePayPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 经销商 交易付款
 */
public class DealerTradePayActivity extends BaseActivity<DealerTradePayContract.Presenter> implements DealerTradePayContract.View
        , View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.si_storage_number)
    SingleItem siStorageNumber;
    @BindView(R.id.si_price)
    SingleItem siPrice;
    @BindView(R.id.si_volume)
    SingleItem siVolume;
    @BindView(R.id.si_market)
    SingleItem siMarket;
    @BindView(R.id.si_pay_last_date)
    SingleItem siPayLastDate;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.rb_delay_pay)
    RadioButton rbDelayPay;
    @BindView(R.id.rb_delay_pay_no)
    RadioButton rbDelayPayNo;
    @BindView(R.id.se_input)
    SingleEditItem seInput;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    private DalTradeModel tradeModel;

    private static final String TRADE_DATA = "trade_data";

    public static void start(Context context, DalTradeModel tradeModel) {
        Intent intent = new Intent(context, DealerTradePayActivity.class);
        intent.putExtra(TRADE_DATA, tradeModel);
        context.startActivity(intent);
    }


    /**
     * Starting from a fragment returns the outcome to that fragment's onActivityResult under
     * request code 209.
     */
    public static void startForResult(Fragment context, DalTradeModel tradeModel) {
        Intent intent = new Intent(context.getActivity(), DealerTradePayActivity.class);
        intent.putExtra(TRADE_DATA, tradeModel);
        context.startActivityForResult(intent, 209);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onClick calls mPresenter, so the presenter is created here, before the user can press
        // pay.
        new DealerTradePayPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Number class plus the decimal flag lets the keyboard enter digits and a decimal point
        // but no minus sign.
        seInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void handleIntent(boolean isFirst) {
        super.handleIntent(isFirst);
        // isFirst is ignored: each handled intent re-reads the extra and refills every row.
        setupView();
    }

    private void setupView() {
        tradeModel = (DalTradeModel) getParcelableParam(TRADE_DATA);
        siStorageNumber.setSubTitle(tradeModel.depotID);
        siPrice.setSubTitle(String.valueOf(tradeModel.tradePrice));
        // The volume shown is MathUtils.reduce of tradeVolume and paymentAmount, passed through
        // scientificCountingToCommon before display.
        siVolume.setSubTitle(MathUtils.scientificCountingToCommon(MathUtils.reduce(tradeModel.tradeVolume,tradeModel.paymentAmount)));

        String tradeMarket;
        // tradeType "0" shows 询价成交, "1" shows 定向成交 and "2" shows 创新竞价成交. Any other code, for
        // example "3", shows 竞价成交.
        switch (tradeModel.tradeType) {
            case "0":
                tradeMarket = "询价成交";
                break;
            case "1":
                tradeMarket = "定向成交";
                break;
            case "2":
                tradeMarket = "创新竞价成交";
                break;
            default:
                tradeMarket = "竞价成交";
                break;
        }
        siMarket.setSubTitle(tradeMarket);
        siPayLastDate.setSubTitle(tradeModel.extendTheLibrary);
        // When extension is not "1", both buttons stop responding to taps, so the user cannot
        // change the choice.
        if (tradeModel.extension.equals("1")) {//1可延期 0不可延期
            rbDelayPay.setClickable(true);
            rbDelayPayNo.setClickable(true);
        } else {
            rbDelayPay.setClickable(false);
            rbDelayPayNo.setClickable(false);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_trade_pay;
    }

    /**
     * 确认付款或延期付款
     */
    @Override
    @OnClick(R.id.btn_pay)
    public void onClick(View v) {
        // Any state other than the delay button checked takes the pay path with the typed amount,
        // including when no button is checked, which returns -1.
        if (rgPay.getCheckedRadioButtonId() == R.id.rb_delay_pay) {
            mPresenter.delayPay(tradeModel.tradeID);
        } else {
            mPresenter.pay(tradeModel.tradeID, seInput.getEditString());

        }
    }

    /**
     * 切换radio 切换tv文本变化
     */
    @Override
    @OnCheckedChanged({R.id.rb_delay_pay, R.id.rb_delay_pay_no})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the checked button changes, the old one reports false and the new one true. Only
        // the true call acts, so each switch resets the input once.
        switch (buttonView.getId()) {
            case R.id.rb_delay_pay_no:
                if (isChecked) {
                    seInput.setTitle("付款数量");
                    // Pay mode: the field is enabled and cleared, so a fee shown by delay mode is
                    // not sent as a payment amount.
                    seInput.getEditText().setEnabled(true);
                    seInput.setEditHint("请输入");
                    seInput.setEditText("");
                    btnPay.setText("付款");
                }
                break;
            case R.id.rb_delay_pay:
                if (isChecked) {
                    seInput.setTitle("延期仓储费用合计");
                    // Delay mode: the field is locked and shows tradeModel.delayPayFee; onClick's
                    // delay path never reads it.
                    seInput.getEditText().setEnabled(false);
                    seInput.setEditText(String.valueOf(tradeModel.delayPayFee));
                    btnPay.setText("延期付款");
                }
                break;
        }
    }

}
