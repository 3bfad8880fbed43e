/*
 * Broker screen that shows receipts in two fixed tabs, each holding a ReceiptListFragment built
 * for one broker receipt type.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.contract.BrokerReceiptContract;
import com.obverex.dlexchange.presenter.BrokerReceiptManagePresenter;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.ReceiptListFragment;

/**
 * 仓单管理 (broker): the receipts the broker still has to handle and the finished ones.
 */
public class BrokerReceiptManageActivity extends BaseTabActivity<BrokerReceiptContract.Presenter> implements BrokerReceiptContract.View {

    /**
     * Takes no extras, since the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BrokerReceiptManageActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BrokerReceiptManagePresenter(this);
        // MODE_FIXED spreads the tabs evenly over the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tab order is fixed, with unfinished receipts first; each fragment gets the type
        // constant that picks which receipts it lists.
        addTabs("未完成", true, ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_BROKER_NO_FINISHED));
        addTabs("已完成", ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_BROKER_HAS_FINISHED));
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("仓单管理");
    }
}
