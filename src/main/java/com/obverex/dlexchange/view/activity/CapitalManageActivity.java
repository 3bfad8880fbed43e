/*
 * Shows three currency tabs, each backed by a CurrencyFragment page, with the TabLayout following
 * the ViewPager. The tabTitle array supplies both the tab titles and the page count.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.fragment.CurrencyFragment;

public class CapitalManageActivity extends BaseActivity {

    @BindView(R.id.id_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_capital_manage;
    }

    private String[] tabTitle = {"BTC", "ETH", "ETC"};

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each position gets a fresh CurrencyFragment with no arguments, so the page is
                // not told which tab it belongs to.
                return new CurrencyFragment();
            }

            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle[position];
            }
        });
        // With three pages, a limit of 2 keeps every page alive from any position. From page 0,
        // pages 1 and 2 are both within two steps, so fragments are not destroyed and rebuilt
        // while swiping.
        mViewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter, so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);

    }

}
