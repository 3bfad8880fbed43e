/*
 * Builds a tabbed seller settlement screen with one list tab per SellerSettleType constant, in
 * declaration order. Each tab is a SellerSettleListFragment that gets its constant and uses it to
 * load rows and pick a row-tap action.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

/**
 * 卖方交收模块
 */

public class SellerSettleFragment extends BaseTabFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_seller_settle;
    }

    public static SellerSettleFragment newInstance() {
        Bundle args = new Bundle();
        SellerSettleFragment fragment = new SellerSettleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adding a constant to the enum adds a tab; its name field becomes the tab title.
        for (SellerSettleType type : SellerSettleType.values()) {
            addTabs(type.name, SellerSettleListFragment.newInstance(type));
        }

    }

    public enum SellerSettleType {
        DELIVERYCONFIRMATION(""),
        OUTBOUNDORDER(""),
        TOBEINVOICED("待开具发票订单");

        /**
         * Tab title shown for this constant.
         */
        private String name;

        SellerSettleType(String name) {
            this.name = name;
        }
    }


}
