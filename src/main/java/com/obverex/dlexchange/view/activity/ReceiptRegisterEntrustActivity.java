/*
 * Shows one receipt in view-only form. start accepts either a model or its original voucher id,
 * and it passes only the id. init asks the presenter for the receipt by that id. setReceiptRegEn
 * hands the answer to a ReceiptDetailHolder bound in initView. The entrust form and the buttons of
 * the shared layout stay hidden.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ReceiptRegEnContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.ReceiptRegisterEntrustPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 仓单详情: loads the receipt by its original voucher number and shows it.
 */
public class ReceiptRegisterEntrustActivity extends BaseActivity<ReceiptRegEnContract.Presenter> implements ReceiptRegEnContract.View {

    private static final String ORIGIN_VOUCHER_ID = "originVoucherID";

    @BindView(R.id.ll_receipt_entrust)
    View llReceiptEntrust;
    @BindView(R.id.ll_receipt_buttons)
    View llReceiptButtons;

    /**
     * Set in initView; setReceiptRegEn writes into it.
     */
    private ReceiptDetailHolder mReceiptDetailHolder;

    /**
     * Only the id is sent, so the screen shows the receipt as the presenter loads it, not the
     * caller's copy.
     */
    public static void start(Context context, DepotNumModel data) {
        start(context, data.getOriginVoucherID());
    }

    public static void start(Context context, String originVoucherID) {
        Intent starter = new Intent(context, ReceiptRegisterEntrustActivity.class);
        starter.putExtra(ORIGIN_VOUCHER_ID, originVoucherID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ReceiptRegisterEntrustPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receipt_detail;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("仓单详情");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mReceiptDetailHolder = new ReceiptDetailHolder(getWindow().getDecorView());
        // View only: no listing form and no buttons.
        llReceiptEntrust.setVisibility(View.GONE);
        llReceiptButtons.setVisibility(View.GONE);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The id is read back under the key that start used.
        mPresenter.getDepotNumDetails(getStringParam(ORIGIN_VOUCHER_ID));
    }

    @Override
    public void setReceiptRegEn(DepotNumModel depotNumModel) {
        mReceiptDetailHolder.setReceipt(depotNumModel);
    }
}
