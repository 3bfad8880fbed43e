/*
 * Placeholder for a failed load that reports taps on itself through a single OnErrorClickListener.
 * Every constructor inflates view_error into this layout and then registers this view as its own
 * click listener, so a tap anywhere on it reaches onClick.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obverex.commonlibrary.R;

public class ErrorView extends LinearLayout implements View.OnClickListener {

    private View mRootView;

    private OnErrorClickListener onErrorClickListener;

    public ErrorView(Context context) {
        super(context);
        inflateLayout(context);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        init();
    }

    private void inflateLayout(Context context) {
        // inflate with a root returns that root, so mRootView is this ErrorView itself and the
        // click listener covers the whole view.
        mRootView = inflate(context, R.layout.view_error, this);
    }

    private void init() {
        mRootView.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; null makes later taps do nothing.
     */
    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (onErrorClickListener != null) {
            onErrorClickListener.onClick();
        }
    }

    public interface OnErrorClickListener {

        void onClick();
    }
}
