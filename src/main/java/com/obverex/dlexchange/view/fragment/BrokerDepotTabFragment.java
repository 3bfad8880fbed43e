/*
 * Hosts the broker settlement screen as a row of fixed tabs, one per BrokerDepotType value in
 * declaration order. PERFORMINGTASKS gets a task tab fragment and the other types get a depot list
 * fragment, each receiving its type. Showing the fragment again reapplies the status bar color,
 * and the navigation bar hides its up control.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class BrokerDepotTabFragment extends BaseTabFragment {


    public static BrokerDepotTabFragment newInstance() {
        Bundle args = new Bundle();
        BrokerDepotTabFragment fragment = new BrokerDepotTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Applies the status bar color whenever the fragment is shown again, not when it is
            // hidden.
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        // A transparent icon with no listener leaves the up control invisible and without action.
        navigationBar.setHomeAsUpResource(android.R.color.transparent);
        navigationBar.setHomeAsUpListener(null);
        navigationBar.setCustomerTitle(getString(R.string.settlement_application));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_broker_depot_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With three constants this makes three tabs: MYMISSION and HISTORICALQUERY open
        // NewBrokerDepotListFragment, PERFORMINGTASKS opens NewBrokerPerformTaskTabFragment.
        BrokerDepotType[] types = BrokerDepotType.values();
        for (BrokerDepotType type : types) {
            if (type == BrokerDepotType.PERFORMINGTASKS) {
                addTabs(type.getName(), NewBrokerPerformTaskTabFragment.newInstance(type));
            } else {
                addTabs(type.getName(), NewBrokerDepotListFragment.newInstance(type, null));
            }
        }
        // fixed tab mode
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    /**
     * Each constant pairs the label used as its tab title with a numeric operating code string,
     * "5" to "7".
     */
    public enum BrokerDepotType {
        MYMISSION("我的任务", "5"),
        PERFORMINGTASKS("执行任务", "6"),
        HISTORICALQUERY("历史查询", "7");

        private String operating;

        private String name;

        BrokerDepotType(String name, String operating) {
            this.name = name;
            this.operating = operating;
        }

        public String getName() {
            return name;
        }

        public String getOperating() {
            return operating;
        }
    }

}
