/*
 * Base for screens whose tabs switch fragment pages. Subclasses call addTabs in order, which adds
 * a tab title and its fragment at the same index. init then attaches a FragmentStatePagerAdapter
 * over that list. Tab selection and pager swipes are kept in step in both directions: the tab
 * listener moves the pager, and a TabLayoutOnPageChangeListener moves the tab.
 */
package com.obverex.dlexchange.view.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;

import java.util.ArrayList;

/**
 * 封装了baseTab
 */
public abstract class BaseTabActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {

    /**
     * Bound from R.id.tab in activity_base_tab, and both views are nulled on unbind.
     */
    @BindView(R.id.tab)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    protected ArrayList<Fragment> fragments;
    /**
     * Moves the pager to the selected tab's index. This relies on tab and fragment indexes
     * matching.
     */
    protected TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Log.d("tab", "onTabSelected: " + tab.getPosition());
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @Override
    public int getContentViewResId() {
        return R.layout.activity_base_tab;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate. addTabs and init both use this list, so they must run
        // after this line.
        fragments = new ArrayList<>();
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        // Makes swipes in the pager update the tab selection, the reverse of
        // mOnTabSelectedListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void setViewResource(String themeName) {
        if (themeName.equals("day")) {

        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The limit counts pages kept on each side, so setting it to the fragment count keeps
        // every page alive. For example, 3 tabs give a limit of 3.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Reads fragments as they stand now. Any tabs must already be added.
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager()));
    }

    protected void addTabs(String title, Fragment fragment) {
        addTabs(title, false, fragment);
    }

    /**
     * Tab and fragment are appended together so that both lists keep the same index. When isSelect
     * is true, the new tab becomes selected.
     */
    protected void addTabs(String title, boolean isSelect, Fragment fragment) {
        tabLayout.addTab(tabLayout.newTab().setText(title), isSelect);
        fragments.add(fragment);
    }

    /**
     * Serves pages straight from the fragments list, so getCount always equals the number of added
     * tabs.
     */
    public class FragmentsAdapter extends FragmentStatePagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
