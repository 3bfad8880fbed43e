package com.yangfan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ModifyTabLayout (not served by the registry): a scrollable row of tabs, one per
 * page of the linked pager, titled with the pager's page titles. The current tab has the selected
 * text colour and an underline (bottomLineWidth x bottomLineHeight, drawn with
 * bottomLineHeightBgResId); tapping a tab turns the pager to its page, and the tabs follow the
 * pager. The style setters take effect at the next setupWithViewPager. Sizes are in px, the text
 * size in sp.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    public int mTextColorSelect = 0xFFEB333D;
    public int mTextColorUnSelect = 0xFF666666;
    private int viewHeight;
    private int bottomLineWidth;
    private int bottomLineHeight;
    private int bottomLineHeightBgResId;
    private int itemInnerPaddingLeft;
    private int itemInnerPaddingRight;
    private float textSize = 14;
    private boolean needEqual;
    private int equalWidth;
    private final LinearLayout strip;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(follower);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(follower);
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            strip.addView(tab(adapter.getPageTitle(i), i), new LinearLayout.LayoutParams(
                    needEqual ? equalWidth / count : ViewGroup.LayoutParams.WRAP_CONTENT,
                    viewHeight > 0 ? viewHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        select(viewPager.getCurrentItem());
    }

    private View tab(CharSequence title, int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setGravity(Gravity.CENTER);
        text.setPadding(itemInnerPaddingLeft, 0, itemInnerPaddingRight, 0);
        tab.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(getContext());
        if (bottomLineHeightBgResId != 0) {
            line.setBackgroundResource(bottomLineHeightBgResId);
        } else {
            line.setBackgroundColor(mTextColorSelect);
        }
        tab.addView(line, new LinearLayout.LayoutParams(
                bottomLineWidth > 0 ? bottomLineWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                bottomLineHeight > 0 ? bottomLineHeight : (int) (2 * getResources().getDisplayMetrics().density)));
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? mTextColorSelect : mTextColorUnSelect);
            tab.getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
            if (i == position) {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }

    /** True: the tabs share {@code width} equally; false: each is as wide as its title. */
    public void setNeedEqual(boolean needEqual, int width) {
        this.needEqual = needEqual;
        this.equalWidth = width;
    }

    public void setmTextColorSelect(int color) {
        mTextColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        mTextColorUnSelect = color;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getBottomLineWidth() {
        return bottomLineWidth;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public int getBottomLineHeight() {
        return bottomLineHeight;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

    public int getBottomLineHeightBgResId() {
        return bottomLineHeightBgResId;
    }

    public void setBottomLineHeightBgResId(int bottomLineHeightBgResId) {
        this.bottomLineHeightBgResId = bottomLineHeightBgResId;
    }

    public int getItemInnerPaddingLeft() {
        return itemInnerPaddingLeft;
    }

    public void setItemInnerPaddingLeft(int itemInnerPaddingLeft) {
        this.itemInnerPaddingLeft = itemInnerPaddingLeft;
    }

    public int getItemInnerPaddingRight() {
        return itemInnerPaddingRight;
    }

    public void setItemInnerPaddingRight(int itemInnerPaddingRight) {
        this.itemInnerPaddingRight = itemInnerPaddingRight;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
