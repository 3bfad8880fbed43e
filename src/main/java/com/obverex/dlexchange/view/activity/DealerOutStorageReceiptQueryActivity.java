/*
 * Shows three fixed-width tabs labelled not yet out of storage, leaving storage and history. Each
 * tab is a DealerOutStorageReceiptQueryListFragment, and they differ only by the string passed to
 * newInstance.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.DealerOutStorageReceiptQueryListFragment;

/**
 * 功能：经销商出库单查询
 *
 */
public class DealerOutStorageReceiptQueryActivity extends BaseTabActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,DealerOutStorageReceiptQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before tabLayout is touched, so the base class has prepared it.
        super.onCreate(savedInstanceState);

        // MODE_FIXED spreads the three tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addTabs("未出库",true,DealerOutStorageReceiptQueryListFragment.newInstance("1"));
        addTabs("出库中",false,DealerOutStorageReceiptQueryListFragment.newInstance("2"));
        addTabs("历史查询",false,DealerOutStorageReceiptQueryListFragment.newInstance("3"));
    }
}
