/*
 * Builds the buyer settlement screen as tabs. After the view is created, it adds one
 * BuyerSettleListFragment per SettlementType, titled with that type's name. Every enum value has a
 * case and each case does the same thing, so the tabs follow the enum's declaration order.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class BuyerSettleFragment extends BaseTabFragment {

    public static BuyerSettleFragment newInstance() {
        Bundle args = new Bundle();
        BuyerSettleFragment fragment = new BuyerSettleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buyer_settle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (SettlementType type : SettlementType.values()) {
            switch (type){
                case CANDIDATEORDERAPPLICATION://可交收订单申请
                    addTabs(type.getName(), BuyerSettleListFragment.newInstance(type));
                    break;
                case DEPOTAPPLICATION://交收申请
                    addTabs(type.getName(), BuyerSettleListFragment.newInstance(type));
                    break;
                case QUOTATIONCONFIRMATION://报价确认
                    addTabs(type.getName(), BuyerSettleListFragment.newInstance(type));
                    break;
                case PENDINGRECEIPT://待收货
                    addTabs(type.getName(), BuyerSettleListFragment.newInstance(type));
                    break;
                case TOBEINVOICED://待开具发票订单
                    addTabs(type.getName(), BuyerSettleListFragment.newInstance(type));
                    break;
            }
        }
    }

    /**
     * Each constant pairs a tab with its display name, and that name is also the lookup key for
     * getTypeByName.
     */
    public enum SettlementType{
        CANDIDATEORDERAPPLICATION("可交收订单申请"),//可交收订单申请
        DEPOTAPPLICATION("交收申请"),//交收申请
        QUOTATIONCONFIRMATION("报价确认"),//报价确认
        PENDINGRECEIPT("待收货"),//待收货
        TOBEINVOICED("待开具发票订单");//待开具发票订单

        private String name;

        SettlementType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static SettlementType getTypeByName(String name) {
            for (SettlementType type : SettlementType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            // A name that matches no constant, including null because equals(null) is false, falls
            // back to DEPOTAPPLICATION; for example getTypeByName("x") returns DEPOTAPPLICATION.
            return DEPOTAPPLICATION;
        }
    }
}
