/*
 * Builds two tabs, buy and sell, each paged by its own TradeLeftPaneContentFragment on a white tab
 * strip. A selection listener recolors the selected tab's text and indicator green for buy and red
 * for any other tab, while unselected text stays in the grey color.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class TradeLeftPaneFragment extends BaseTabFragment {
    @Override
    public int getLayoutResId() {
        // Returns the base class's layout unchanged.
        return super.getLayoutResId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTabs(R.string.buy, true, new TradeLeftPaneContentFragment());
        addTabs(R.string.sell, false, new TradeLeftPaneContentFragment());
        tabLayout.setBackgroundColor(getResources().getColor(R.color.mainWhite));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its visible text against the buy string, so every tab not
                // titled with the buy string, including sell, gets the red colors.
                if (getString(R.string.buy).equals(tab.getText())) {
                    tabLayout.setTabTextColors(getResources().getColor(R.color._979797), getResources().getColor(R.color.mainGrassGreen));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainGrassGreen));
                } else {
                    tabLayout.setTabTextColors(getResources().getColor(R.color._979797), getResources().getColor(R.color.mainBloodRed));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainBloodRed));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
