/*
 * Draws one dot for each page of an attached ViewPager in a horizontal row centred in the view,
 * and colours the selected page's dot differently. setViewPager stores the pager and subscribes to
 * two events: a page selection, which repaints, and an adapter swap, which re-measures. The dot
 * count is read from the pager's current adapter at each measure and each draw, so nothing here
 * caches it.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * ViewPager 的圆点指示器：每页一个圆点，当前页的圆点高亮。
 */
public class CircleIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private ViewPager mViewPager;
    private int mCurrent;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtils.dip2px(context, 3);
        mSpacing = DensityUtils.dip2px(context, 8);
    }

    /**
     * Each call adds new listeners to the pager without removing earlier ones, so call it once per
     * pager.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The current page is taken at attach time so the right dot is highlighted before any page
        // change.
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        // A different adapter can have a different page count, so the width is measured again
        // rather than only repainted.
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // With no pager or no adapter the count is 0; the view then measures to its padding and
        // draws nothing.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 4 pages with a 3dp radius and an 8dp gap give 4*6 + 3*8 = 48dp plus padding;
        // max(0, …) keeps zero pages from producing a negative gap.
        int width = (int) (count * mRadius * 2 + Math.max(0, count - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * mRadius * 2 + (count - 1) * mSpacing;
        // The row is centred within the whole view width, and x starts at the centre of the first
        // dot.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If mCurrent is outside 0 to count-1, every dot is drawn grey.
            mPaint.setColor(i == mCurrent ? 0xFF3385FF : 0xFFCCCCCC);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mSpacing;
        }
    }
}
