/*
 * Hosts a tabbed page that keeps its TabLayout tabs and ViewPager pages in step. Subclasses
 * register each tab title together with its fragment through addTabs, which appends to both the
 * TabLayout and the fragments list so that tab index and page index match. onViewCreated creates
 * the list and adds selection listeners in both directions. init then installs a FragmentsAdapter
 * that serves the stored fragment instances through the child fragment manager. addTabs must run
 * after onViewCreated, because fragments is null before then.
 */
package com.obverex.dlexchange.view.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;

import java.util.ArrayList;

public class BaseTabFragment<T extends BaseContract.BasePresenter> extends BaseFragment<T> {
    @BindView(R.id.tab)
    protected TabLayout     tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager     viewPager;
    /**
     * Pages in tab order; the page at position i is shown when tab i is selected.
     */
    protected ArrayList<Fragment> fragments;

    /**
     * Moves the pager when the user picks a tab; the page-change listener added in onViewCreated
     * covers the other direction.
     */
    TabLayout.OnTabSelectedListener mOnTabSelectedListener=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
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
    public int getLayoutResId() {
        return R.layout.fragment_base_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, so an addTabs call made before onViewCreated throws NullPointerException.
        fragments = new ArrayList<>();
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Keeps every page alive off screen; for example, three tabs give a limit of 3. When no
        // tabs have been added by the time init runs, the pager's default limit stays.
        if (fragments!=null&&fragments.size()!=0)
        {
            viewPager.setOffscreenPageLimit(fragments.size());
        }
        viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager()));

    }

    @Override
    public void setViewResource(String themeName) {
        if (themeName.equals("day")) {

        } else {

        }
    }

    protected void addTabs(String tabString,Fragment mFragment)
    {
        addTabs(tabString,false,mFragment);
    }

    protected void addTabs(int tabString,Fragment mFragment)
    {
        addTabs(tabString,false,mFragment);
    }
    /**
     * The tab and the fragment are appended together; adding one without the other would shift the
     * mapping between tab positions and pages.
     */
    protected void  addTabs(String tabString,boolean isSelected,Fragment mFragment)
    {
        tabLayout.addTab(tabLayout.newTab().setText(tabString),isSelected);
        fragments.add(mFragment);
    }

    protected void  addTabs(int tabString,boolean isSelected,Fragment mFragment)
    {
        tabLayout.addTab(tabLayout.newTab().setText(tabString),isSelected);
        fragments.add(mFragment);
    }


    public class FragmentsAdapter extends FragmentStatePagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance registered through addTabs rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments==null?0:fragments.size();
        }


    }
}
