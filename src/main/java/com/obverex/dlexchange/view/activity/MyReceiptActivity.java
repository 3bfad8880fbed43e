/*
 * Shows the trader's receipts in four fixed tabs. Each tab is a ReceiptListFragment for one dealer
 * receipt type, in the order unregistered, registered, available, logged off.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.contract.MyReceiptContract;
import com.obverex.dlexchange.presenter.MyReceiptPresenter;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.ReceiptListFragment;

/**
 * 我的仓单 (trader): the receipts by state, from unregistered to logged off.
 */
public class MyReceiptActivity extends BaseTabActivity<MyReceiptContract.Presenter> implements MyReceiptContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyReceiptPresenter(this);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Only the first tab passes true. The order of these calls fixes which list comes first.
        addTabs("未注册", true, ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_DEALER_UNREGISTER));
        addTabs("已注册", ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_DEALER_REGISTER));
        addTabs("可用", ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_DEALER_AVAILABLE));
        addTabs("已注销", ReceiptListFragment.newInstance(ReceiptListFragment.RECEIPT_TYPE_DEALER_LOGOFF));
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("我的仓单");
    }
}
