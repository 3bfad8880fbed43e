/*
 * Settlement entry screen for buyers. It is a tab host with two tabs, one per SettleType, and each
 * tab holds a BuyerSettleThirdLayerFragment built for that type. SettleType supplies the tab label
 * and also the argument that the child fragment reads back to choose its list layout. The
 * navigation bar gets a fixed title and no up button, and the status bar colour is reapplied each
 * time the fragment is shown again.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

/**
 * Description : 买家入口
 */

public class BuyerSettleSecondLayerFragment extends BaseTabFragment{

    /**
     * Each constant carries the label used as its tab title, and the constant itself is handed to
     * the child fragment as a Serializable argument.
     */
    public enum SettleType {
        WAREHOUSERECEIPT("原始仓单凭证"),
        OUTBOUNDNOTIFICATION("可出库通知书");
        private String name;
        SettleType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static BuyerSettleSecondLayerFragment newInstance() {

        Bundle args = new Bundle();

        BuyerSettleSecondLayerFragment fragment = new BuyerSettleSecondLayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not re-run creation callbacks, so this is where the status
        // bar colour is restored when the fragment comes back into view.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(getResources().getString(R.string.settlement));
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainTextColor));
        navigationBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settlement_application;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are added only after the base class has handled the view, warehouse receipt first
        // and outbound notification second.
        addTabs(SettleType.WAREHOUSERECEIPT.getName(), BuyerSettleThirdLayerFragment.newInstance(SettleType.WAREHOUSERECEIPT));
        addTabs(SettleType.OUTBOUNDNOTIFICATION.getName(), BuyerSettleThirdLayerFragment.newInstance(SettleType.OUTBOUNDNOTIFICATION));
    }
}
