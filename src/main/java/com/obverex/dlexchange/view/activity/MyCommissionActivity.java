/*
 * Shows the user's commissions in fixed tabs: one CommissionFragment per CommissionType constant,
 * each tab titled with the constant's label.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.contract.MyCommissionContract;
import com.obverex.dlexchange.presenter.MyCommissionPresenter;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.CommissionFragment;

/**
 * 我的委托: the sell commissions (the trader's listings) and the buy commissions (inquiries).
 */
public class MyCommissionActivity extends BaseTabActivity<MyCommissionContract.Presenter> implements MyCommissionContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyCommissionPresenter(this);
        // Fixed mode spreads the tabs across the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs follow the declaration order, so SELLCOMMISSION is the first tab and BUYCOMMISSION
        // the second. Adding a constant adds a tab.
        for (CommissionType type : CommissionType.values()) {
            addTabs(type.getName(), CommissionFragment.newInstance(type));
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("我的委托");
    }

    /**
     * CommissionFragment sends the constant's name() for sell commissions.
     */
    public enum CommissionType {
        SELLCOMMISSION("卖出委托"),
        BUYCOMMISSION("买入委托");

        /**
         * The label shown to the user. getName returns this label, which is not the same as
         * name().
         */
        private String name;

        CommissionType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
