package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for BottomBarLayout (not served by the registry): a row whose children are tabs; the
 * current one is selected. Tapping a tab makes it current, and once linked with setViewPager the
 * tabs and the pager's pages follow each other.
 */
public class BottomBarLayout extends LinearLayout {
    private ViewPager viewPager;
    private int currentItem;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setCurrentItem(index));
        }
        select(0);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int currentItem) {
        select(currentItem);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void select(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }
}
