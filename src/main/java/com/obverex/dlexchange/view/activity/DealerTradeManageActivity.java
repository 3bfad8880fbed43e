/*
 * Hosts the dealer's trade-management tabs. onCreate reads the optional "type" extra, which only
 * the two-argument start sets, and uses it to order two DealerInquiryTradeConfirmQueryListFragment
 * tabs. It then always adds a third tab holding DealerMyTradeQueryListFragment.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.DealerInquiryTradeConfirmQueryListFragment;
import com.obverex.dlexchange.view.fragment.DealerMyTradeQueryListFragment;

/**
 * 经销商 交易管理
 */
public class DealerTradeManageActivity extends BaseTabActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed mode spreads the three tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        String type = getStringParam("type");
        // "1".equals is null-safe, so the one-argument start, which sets no extra, lands in the
        // else branch. With "1", 交易确认 (fragment argument "0") is added first and gets the true
        // flag. With anything else, 询价确认 (argument "1") does.
        if ("1".equals(type)) {
            addTabs("交易确认", true, DealerInquiryTradeConfirmQueryListFragment.newInstance("0"));
            addTabs("询价确认", DealerInquiryTradeConfirmQueryListFragment.newInstance("1"));
        } else {
            addTabs("询价确认", true, DealerInquiryTradeConfirmQueryListFragment.newInstance("1"));
            addTabs("交易确认", DealerInquiryTradeConfirmQueryListFragment.newInstance("0"));

        }
        addTabs("我的成交", DealerMyTradeQueryListFragment.newInstance());

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_trade_manage;
    }

    /**
     * 交易管理类型
     */
    public enum DealerTradeType {
        /**
         * These labels match the tab titles that onCreate passes to addTabs.
         */
        QUIRYCONFIRM("询价确认"),
        TRADECONFIRM("交易确认"),
        MYDEAL("我的成交");

        private String name;

        DealerTradeType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DealerTradeManageActivity.class);
        context.startActivity(starter);
    }

    /**
     * 根据标志打开交易管理对应的fragment
     * @param type  “1”交易确认    其他询价确认
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, DealerTradeManageActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

}
