/*
 * Builds a three-tab news page: a company news list, the DLMapFragment map and a history page, in
 * that order.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class DLNewsTabFragment extends BaseTabFragment{
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dl_news_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTabs("企业新闻", InformationListFragment.newInstance(InformationType.DLNEWS.getName(), "7"));
        addTabs(R.string.enterprise_map, new DLMapFragment());
        addTabs(R.string.enterprise_history, new DLHistoryFragment());
        // MODE_FIXED gives the three tabs equal width instead of a scrolling strip.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
