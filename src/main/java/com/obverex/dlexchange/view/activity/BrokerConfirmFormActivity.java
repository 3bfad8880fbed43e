/*
 * Shows one settlement application with its fees and sends either the broker's quote or the
 * trader's acceptance. The intent's "type" extra picks the mode in initView. With SERVICE_QUOTE
 * the four fee fields stay editable and the reset button shows; otherwise the fields are read-only
 * and reset is hidden. init asks the presenter for the detail of the "data" parcelable, and
 * setFormDetail fills the rows and stores the application. Clicks do nothing until that detail has
 * arrived.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BrokerConfirmFormContract;
import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.BrokerConfirmFormPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 服务报价: a settlement application with its service fees. At SERVICE_QUOTE the broker enters
 * the fees and confirms them, or resets the application; at TO_BE_CONFIRMED the trader accepts the
 * quote. The presenter closes the screen with its result code.
 */
public class BrokerConfirmFormActivity extends BaseActivity<BrokerConfirmFormContract.Presenter> implements BrokerConfirmFormContract.View {

    @BindView(R.id.si_confirm_receipt)
    SingleItem siConfirmReceipt;
    @BindView(R.id.si_confirm_product)
    SingleItem siConfirmProduct;
    @BindView(R.id.si_confirm_volume)
    SingleItem siConfirmVolume;
    @BindView(R.id.si_confirm_contacts)
    SingleItem siConfirmContacts;
    @BindView(R.id.se_confirm_outbound_fee)
    SingleEditItem seConfirmOutboundFee;
    @BindView(R.id.se_confirm_logistics_fee)
    SingleEditItem seConfirmLogisticsFee;
    @BindView(R.id.se_confirm_broker_fee)
    SingleEditItem seConfirmBrokerFee;
    @BindView(R.id.se_confirm_unit_price)
    SingleEditItem seConfirmUnitPrice;
    @BindView(R.id.btn_confirm_reset)
    TextView btnConfirmReset;

    /**
     * True only when "type" is SERVICE_QUOTE; any other or missing value selects the trader's
     * accept mode.
     */
    private boolean isBrokerQuote;
    private DeliveryApplyModel mDeliveryApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BrokerConfirmFormPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_broker_confirm_form;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("服务报价");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The reference comparison works because each enum constant is a single instance, and a
        // missing extra gives null and so false.
        isBrokerQuote = getIntent().getSerializableExtra("type") == SettlementResponseStatEnum.SERVICE_QUOTE;
        siConfirmReceipt.setTitle("原始仓单号");
        siConfirmProduct.setTitle("品种");
        siConfirmVolume.setTitle("交收数量");
        siConfirmContacts.setTitle("提货人");
        seConfirmOutboundFee.setTitle("出库服务费");
        seConfirmLogisticsFee.setTitle("物流服务费");
        seConfirmBrokerFee.setTitle("经纪服务费");
        seConfirmUnitPrice.setTitle("物流单价");
        // In accept mode the fees are shown but can't be changed, and only the OK button remains.
        if (!isBrokerQuote) {
            seConfirmOutboundFee.getEditText().setEnabled(false);
            seConfirmLogisticsFee.getEditText().setEnabled(false);
            seConfirmBrokerFee.getEditText().setEnabled(false);
            seConfirmUnitPrice.getEditText().setEnabled(false);
            btnConfirmReset.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter.getFormDetail((SettlementResponse) getParcelableParam("data"));
    }

    @Override
    public void setFormDetail(DeliveryApplyModel deliveryApply, DepotNumModel depotNumModel) {
        // Stored for the click handler; until this runs, onViewClicked returns without acting.
        mDeliveryApply = deliveryApply;
        siConfirmReceipt.setSubTitle(deliveryApply.originVoucherID);
        siConfirmProduct.setSubTitle(deliveryApply.productName + " " + deliveryApply.instrumentName);
        siConfirmVolume.setSubTitle(deliveryApply.deliveryVolume + "吨");
        siConfirmContacts.setSubTitle(deliveryApply.contacts + " " + deliveryApply.mobilePhone);
        seConfirmOutboundFee.setEditText(String.valueOf(deliveryApply.outBoundServiceFee));
        seConfirmLogisticsFee.setEditText(String.valueOf(deliveryApply.logisticsServiceFee));
        seConfirmBrokerFee.setEditText(String.valueOf(deliveryApply.brokerServiceFee));
        seConfirmUnitPrice.setEditText(String.valueOf(deliveryApply.isNotOutBoundServiceUnitPrice));
    }

    @OnClick({R.id.btn_confirm_reset, R.id.btn_confirm_ok})
    public void onViewClicked(View view) {
        if (mDeliveryApply == null) {
            return;
        }
        // Only OK is visible in accept mode. It sends just the application id, and the fee fields
        // aren't read.
        if (!isBrokerQuote) {
            mPresenter.buyerConfirmation(mDeliveryApply.deliveryApplyID);
            return;
        }
        // "1" confirms the quote; anything else resets the application for the trader.
        String logisticsQuote = view.getId() == R.id.btn_confirm_ok ? "1" : "0";
        try {
            // Arguments are evaluated left to right: outbound, logistics, then unit price and
            // broker fee, with isNotOutBoundServiceType taken from the loaded application. The
            // first field that fails to parse stops the call before the presenter runs.
            mPresenter.logisticsCosts(logisticsQuote, mDeliveryApply.deliveryApplyID,
                    toDouble(seConfirmOutboundFee), toDouble(seConfirmLogisticsFee),
                    mDeliveryApply.isNotOutBoundServiceType, toDouble(seConfirmUnitPrice), toDouble(seConfirmBrokerFee));
        } catch (NumberFormatException e) {
            showToast("请填写正确的费用");
        }
    }

    /**
     * An empty field counts as 0, e.g. "" gives 0 and "15" gives 15.0. Text such as "abc" throws
     * NumberFormatException, which the caller catches.
     */
    private double toDouble(SingleEditItem item) {
        String text = item.getEditString();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
