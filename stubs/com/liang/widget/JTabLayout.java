package com.liang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.liang.jtablayout.tab.Tab;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JTabLayout (not served by the registry): a row of equally wide tabs that the
 * caller adds; one is selected. Tapping a tab selects it; selecting a tab tells the listeners and
 * turns the pager linked with setupWithViewPager to that tab's page, and
 * TabLayoutOnPageChangeListener selects the tab of the page the pager turns to.
 */
public class JTabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private Tab selected;

    public JTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    public void addTab(Tab tab) {
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(v -> selectTab(tab));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            previous.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        tab.setSelected(true);
        int position = indexOfChild(tab);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final JTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(JTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.getChildCount()) {
                tabLayout.selectTab((Tab) tabLayout.getChildAt(position));
            }
        }
    }
}
