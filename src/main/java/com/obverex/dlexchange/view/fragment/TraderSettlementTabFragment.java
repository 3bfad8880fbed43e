/*
 * Shows a fixed row of tabs, one per SettlementType, each holding a TraderDepotListFragment for
 * the DepotType that newInstance stored in the arguments; onViewCreated reads that type back and
 * builds the tabs.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class TraderSettlementTabFragment extends BaseTabFragment {
    public static final String TYPE = "type";
    private TraderDepotTabFragment.DepotType mType;

    /**
     * Stores the depot type as a Serializable under TYPE; create the fragment this way, because
     * onViewCreated reads the arguments without a null check.
     */
    public static TraderSettlementTabFragment newInstance(TraderDepotTabFragment.DepotType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        TraderSettlementTabFragment fragment = new TraderSettlementTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trader_settlement_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = (TraderDepotTabFragment.DepotType) getArguments().getSerializable(TYPE);
        // Tabs are added in enum declaration order, so reordering the constants reorders the tabs.
        for(SettlementType type : SettlementType.values()) {
            addTabs(type.getName(), TraderDepotListFragment.newInstance(mType, type));
        }
        // 固定模式的标签栏
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    /**
     * Each constant pairs a tab title with a status string; both are set at construction and only
     * read through the getters.
     */
    public enum SettlementType {
        WAITINGFORSHIPMENT("待出库", "1"),
        WAITINGFORSTORAGE("待入库", "2"),
        ONTHEWAY("在途","3"),
        COMPLETED("已完成","4");
        private String name;
        private String status;

        SettlementType(String name, String status) {
            this.name = name;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }
}
