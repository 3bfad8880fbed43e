/*
 * Shows a list of notice texts one at a time in a single ellipsized line, advancing by a runnable
 * that posts itself again on the view's handler. setDataList copies the list and restarts from the
 * first item. Detach removes the pending step and attach reschedules it, so no step runs while the
 * view is off-window.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动通知：一条一条轮流显示通知标题，每条停留 3 秒。
 */
public class MarqueeTextView extends AppCompatTextView {
    private static final long INTERVAL_MS = 3000;

    /**
     * A private copy, so later changes to the caller's list do not affect the rotation.
     */
    private final List<ScrollNotify> mDataList = new ArrayList<>();
    private int mIndex;

    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 items the index goes 1, 2, 0, 1. The runnable is only posted
            // while the copy holds two or more items, so the modulo never sees zero.
            mIndex = (mIndex + 1) % mDataList.size();
            setText(mDataList.get(mIndex).text);
            // Posting itself again keeps the cycle going until removeCallbacks removes it.
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置通知列表并从第一条开始轮播；null 或空列表清空文字
     */
    public void setDataList(List<ScrollNotify> dataList) {
        // Removes the pending step before the list changes, so an old step cannot run against the
        // new contents.
        removeCallbacks(mNextRunnable);
        mDataList.clear();
        mIndex = 0;
        if (dataList == null || dataList.isEmpty()) {
            setText("");
            return;
        }
        mDataList.addAll(dataList);
        setText(mDataList.get(0).text);
        if (mDataList.size() > 1) {
            postDelayed(mNextRunnable, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resuming starts a full new wait and keeps the current index rather than going back to
        // the first item.
        if (mDataList.size() > 1) {
            removeCallbacks(mNextRunnable);
            postDelayed(mNextRunnable, INTERVAL_MS);
        }
    }

    /**
     * 一条通知
     */
    public static class ScrollNotify {
        /**
         * Shown as is; TextView shows a null text as an empty line.
         */
        public String text;
    }
}
