/*
 * Builds a tab screen with one tab per PerformTaskType constant, each tab holding a
 * NewBrokerDepotListFragment created from the depot type passed in and that tab's task type.
 * newInstance stores the BrokerDepotType in the argument Bundle under TYPE, and onViewCreated
 * reads it back before building the tabs. Because of this, the fragment has to be created through
 * newInstance so that getArguments() is set.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class NewBrokerPerformTaskTabFragment extends BaseTabFragment {


    private BrokerDepotTabFragment.BrokerDepotType mType;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_broker_perform_task_tab;
    }


    /**
     * Task states shown as tabs: name is the tab title and status is a code string; the codes run
     * "1" to "4" in declaration order.
     */
    public enum PerformTaskType {
        OUT_STORE("出库", "1"),
        IN_STORE("入库", "2"),
        ONTHWAY("在途", "3"),
        COMPLETED("已完成", "4");

        private String name;
        private String status;

        private PerformTaskType(String name, String status) {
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


    public static final String TYPE = "type";

    public static NewBrokerPerformTaskTabFragment newInstance(BrokerDepotTabFragment.BrokerDepotType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        NewBrokerPerformTaskTabFragment fragment = new NewBrokerPerformTaskTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = (BrokerDepotTabFragment.BrokerDepotType) getArguments().getSerializable(TYPE);
        // Tabs are added in enum declaration order, so reordering the constants reorders the tabs.
        for (PerformTaskType type : PerformTaskType.values())
            addTabs(type.getName(), NewBrokerDepotListFragment.newInstance(mType, type));
        // Fixed mode is set after all four tabs exist, so they share the bar width instead of
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


    }
}
