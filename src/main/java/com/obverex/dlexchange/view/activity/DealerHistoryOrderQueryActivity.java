/*
 * Hosts two fixed-width tabs labelled for entrusted buy and entrusted sell orders. Each tab is a
 * DealerHistoryOrderQueryListFragment created with its own string argument.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.DealerHistoryOrderQueryListFragment;

public class DealerHistoryOrderQueryActivity extends BaseTabActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,DealerHistoryOrderQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tabLayout is used right after this call, so the base onCreate is expected to have
        // prepared it.
        super.onCreate(savedInstanceState);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Only the first tab passes true, and the argument "1" or "2" is all that sets the two
        // fragments apart.
        addTabs("委托买入",true,DealerHistoryOrderQueryListFragment.newInstance("1"));
        addTabs("委托卖出",false,DealerHistoryOrderQueryListFragment.newInstance("2"));
    }
}
