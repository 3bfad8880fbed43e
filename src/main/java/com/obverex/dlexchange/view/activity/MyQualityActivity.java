/*
 * Opens the quality inspector's task screen with two fixed tabs, the self-inspection list and the
 * recheck list. start puts the character into the intent. onCreate reads it back with
 * getStringParam under the same key and gives it to both tab fragments.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.QualityRecheckReceiptInputListFragment;
import com.obverex.dlexchange.view.fragment.QualitySelfReceiptInputListFragment;

/**
 * 我的任务 (quality inspector): receipts waiting for the quality entry and outbound lots waiting
 * for the recheck entry. The user's character goes to both lists.
 */
public class MyQualityActivity extends BaseTabActivity {

    private static final String CHARACTER = "character";

    /**
     * Use this entry point so the character is stored under the key that onCreate reads.
     */
    public static void start(Context context, String character) {
        Intent starter = new Intent(context, MyQualityActivity.class);
        starter.putExtra(CHARACTER, character);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        String character = getStringParam(CHARACTER);
        // Only this first tab passes the extra true argument; the recheck tab uses the short form.
        addTabs("质检录入", true, QualitySelfReceiptInputListFragment.newInstance(character));
        addTabs("复检录入", QualityRecheckReceiptInputListFragment.newInstance(character));
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("我的任务");
    }
}
