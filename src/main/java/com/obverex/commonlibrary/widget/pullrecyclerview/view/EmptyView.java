/*
 * Placeholder for a list with no data: an optional image above a tip text, both from the
 * view_empty layout inflated into this LinearLayout. The text view is found once at construction,
 * while the image view is found on first use in setImageRes.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.R;

public class EmptyView extends LinearLayout {

    private ImageView ivTip;
    private TextView tvTip;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so inflation happens once whichever constructor is
     * used.
     */
    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.view_empty, this);
        tvTip = findViewById(R.id.tv_tip);
    }


    public void setImageRes(@DrawableRes int resId) {
        if (ivTip == null) {
            ivTip = findViewById(R.id.iv_tip);
        }

        // Only positive ids are shown; 0, Android's value for no resource, or any negative value
        // hides the image.
        if (resId > 0) {
            ivTip.setImageResource(resId);
            ivTip.setVisibility(VISIBLE);
        } else {
            ivTip.setVisibility(GONE);
        }
    }

    public void setEmptyText(int resId) {
        tvTip.setText(resId);
    }

    public void setEmptyText(CharSequence text) {
        tvTip.setText(text);
    }

    public void setEmptyTextColor(int color) {
        tvTip.setTextColor(color);
    }

    /**
     * The int is widened to TextView's float overload, which reads it in scaled pixels (sp).
     */
    public void setEmptyTextSize(int size) {
        tvTip.setTextSize(size);
    }
}
