/*
 * Hosts the broker depot screen as tabs of BrokerDepotListFragment, one per BrokerDepotType. The
 * UserType passed to newInstance decides the tabs: a broker gets every type, and any other user
 * gets only outbound confirmation with the tab strip hidden. It also blanks the navigation bar's
 * back button and recolors the status bar whenever the fragment is shown again.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.view.base.BaseTabFragment;

/**
 * 经纪人-库存
 */
public class BrokerDepotFragment extends BaseTabFragment {

    /**
     * Argument key under which newInstance stores the UserType and onViewCreated reads it back.
     */
    public static final String TYPE = "usertype";

    public static BrokerDepotFragment newInstance(UserType usertype) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, usertype);
        BrokerDepotFragment fragment = new BrokerDepotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserType userType = (UserType) getArguments().getSerializable(TYPE);
        // Broker tabs follow the enum's declaration order, giving four tabs that start with
        // outbound application review.
        if (userType == UserType.BROKER) {
            BrokerDepotType[] types = BrokerDepotType.values();
            for (BrokerDepotType type : types) {
                addTabs(type.getName(), BrokerDepotListFragment.newInstance(type));
            }
        } else {
            addTabs(BrokerDepotType.OUTBOUNDCONFIRMATION.getName(), BrokerDepotListFragment.newInstance(BrokerDepotType.OUTBOUNDCONFIRMATION));
            // With a single tab the strip is hidden, leaving just that list.
            tabLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        // A transparent icon and a null listener leave the home-as-up slot with nothing to see or
        // tap.
        navigationBar.setHomeAsUpResource(android.R.color.transparent);
        navigationBar.setHomeAsUpListener(null);
        navigationBar.setCustomerTitle(getString(R.string.broker_depot));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_broker_depot;
    }

    /**
     * Each constant's string is its tab title, and the constant itself is passed to the list
     * fragment for that tab.
     */
    public enum BrokerDepotType {
        OUTBOUNDAPPLICATIONREVIEW("出库申请审核"),
        INBOUNDCONFIRMATION("入库确认"),
        OUTBOUNDCONFIRMATION("出库确认"),
        SETTLEMENTINQUIRY("交收查询");

        private String name;

        BrokerDepotType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
