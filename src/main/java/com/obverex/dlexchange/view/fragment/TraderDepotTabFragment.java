/*
 * Top-level tab page that lists a trader's settlement work in four fixed tabs, one per DepotType
 * in declaration order. The SETTLEMENT tab hosts a nested TraderSettlementTabFragment, and every
 * other tab gets a TraderDepotListFragment with no settlement type. Each enum constant supplies
 * both the tab label and the flag those pages send with their list request.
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

public class TraderDepotTabFragment extends BaseTabFragment {

    public static TraderDepotTabFragment newInstance() {
        Bundle args = new Bundle();
        TraderDepotTabFragment fragment = new TraderDepotTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trader_depot_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // values() returns the constants in declaration order, so the tab order follows the enum.
        for (DepotType type : DepotType.values()) {
            if (type == DepotType.SETTLEMENT) {
                addTabs(type.getName(), TraderSettlementTabFragment.newInstance(type));
            } else {
                // type.name reads the same private field that getName returns; the null settlement
                // type makes the list page request an empty status.
                addTabs(type.name, TraderDepotListFragment.newInstance(type, null));
            }
        }
        // Fixed mode gives the four tabs equal width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The status bar colour is set again each time this fragment is shown after being
            // hidden.
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        // A transparent up icon with a null listener leaves the navigation bar with no working
        // back action on this page.
        navigationBar.setHomeAsUpResource(android.R.color.transparent);
        navigationBar.setHomeAsUpListener(null);
        navigationBar.setCustomerTitle(getString(R.string.settlement_application));
    }


    /**
     * name is the tab label, and flag is the string sent as the first argument of
     * getSettlementList, e.g. HISTORY sends "4".
     */
    public enum DepotType {
        SETTLEMENTAPPLICATION("交收申请", "1"),
        SETTLEMENT("交收", "2"),
        INVOICE("发票", "3"),
        HISTORY("历史查询", "4");

        private String name;
        private String flag;

        DepotType(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        public String getFlag() {
            return flag;
        }
    }
}
