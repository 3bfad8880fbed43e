/*
 * A two-tab screen: depot applications first, then past tasks. A bar action opens
 * BrokerAddDepotActivity. The presenter is created before the tabs are added.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.contract.BrokerDepotManageContract;
import com.obverex.dlexchange.presenter.BrokerDepotManagePresenter;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.DepotApplicationFragment;
import com.obverex.dlexchange.view.fragment.HistoryTaskFragment;

/**
 * 仓库管理 (broker): the depot application page and the depot's past tasks; the bar action adds a
 * depot.
 */
public class BrokerDepotManageActivity extends BaseTabActivity<BrokerDepotManageContract.Presenter> implements BrokerDepotManageContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BrokerDepotManagePresenter(this);
        // Fixed mode shares the bar width between the tabs instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addTabs("仓库申请", true, new DepotApplicationFragment());
        addTabs("历史任务", HistoryTaskFragment.newInstance());
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("仓库管理");
        navigationBar.addAction("添加仓库", "add", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the target screen's own start helper, so any extras it needs are set there.
                BrokerAddDepotActivity.start(BrokerDepotManageActivity.this);
            }
        });
    }
}
