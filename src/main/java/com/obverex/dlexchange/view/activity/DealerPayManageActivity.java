/*
 * Merchant screen with one tab per PayManageType, each showing a DealerPayManageFragment built for
 * that type. The tabs are added once the base tab activity has been created, in enum declaration
 * order, so unpaid comes before paid. The static start method opens the screen with no extras.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.DealerPayManageFragment;

/**
 * 商家收款管理
 */
public class DealerPayManageActivity extends BaseTabActivity {

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        navigationBar.setCustomerTitle(getString(R.string.pay_manage));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // values() returns the constants in declaration order, so the tab order follows the enum.
        // Adding a constant adds a tab.
        for (PayManageType type : PayManageType.values()) {
            addTabs(type.getName(), DealerPayManageFragment.newInstance(type));
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_pay_manage;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    /**
     * start this page
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DealerPayManageActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each constant carries the label used as its tab title.
     */
    public enum PayManageType {
        UNPAID("未付款"),
        PAID("已付款");

        private String name;

        PayManageType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
