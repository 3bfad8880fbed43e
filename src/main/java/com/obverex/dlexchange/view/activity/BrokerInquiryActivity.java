/*
 * A tab screen with one BrokerInquiryListFragment per InquiryType. Each fragment is built from its
 * type, and the type's name becomes the tab title.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.BrokerInquiryListFragment;

/**
 * 询价管理 (broker): one inquiry list per InquiryType, in declaration order.
 */
public class BrokerInquiryActivity extends BaseTabActivity {

    /**
     * Opens this screen with no extras; the tabs depend only on InquiryType.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BrokerInquiryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs follow the enum's declaration order, so adding or reordering a constant changes the
        // tabs to match.
        for (InquiryType type : InquiryType.values()) {
            addTabs(type.getName(), BrokerInquiryListFragment.newInstance(type));
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("询价管理");
    }

    /**
     * The list presenter sends each type's own "inquire" value; the name is the tab title.
     */
    public enum InquiryType {
        UNINQUIRY("待询价"),
        INQUIRYED("已询价"),
        INQUIRYCONFIRM("报价确认");

        /**
         * Shown as the tab title.
         */
        private String name;

        InquiryType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
