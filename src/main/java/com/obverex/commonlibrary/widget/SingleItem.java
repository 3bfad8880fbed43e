/*
 * Builds a horizontal row in code: icon, title, subtitle, count text, a container for extra
 * controls and an indicator image, all vertically centred. The constructor adds the six children
 * in that order. It then reads android:src and android:text from the layout attributes, applies
 * them through setIcon and setTitle, and hides the indicator with setIndicator(0). The subtitle is
 * the only child with weight, so it takes whatever width is left between the title and the
 * right-hand parts, which keeps those parts against the right edge. The setters and getters work
 * directly on the child views.
 */
package com.obverex.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 单行信息Item：图标、标题、副标题（值）、右侧文字、可放其他控件的容器和右侧指示箭头，从左到右排成一行。
 * The row is built in code; a layout sets the title with android:text and the icon with
 * android:src.
 */
public class SingleItem extends LinearLayout {
    /**
     * Index order matters: index 0 is src and index 1 is text, which is what getResourceId(0) and
     * getText(1) below rely on.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.src, android.R.attr.text};

    protected ImageView iconImageView;
    protected TextView titleTextView;
    protected TextView subTitleTextView;
    protected TextView countTextView;
    protected LinearLayout moreViewGroup;
    protected ImageView indicatorImageView;

    public SingleItem(Context context) {
        this(context, null);
    }

    public SingleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // One 8dp gap converted to pixels for the current density. It is the icon's right margin
        // and the left margin of subtitle and count, and it is halved for the indicator (8dp gives
        // 4dp).
        int spacing = DensityUtils.dip2px(context, 8);

        iconImageView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = spacing;
        addView(iconImageView, iconParams);

        titleTextView = createText(context, 0xFF323232);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        subTitleTextView = createText(context, 0xFF969696);
        subTitleTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 makes LinearLayout give this view all the width the other children
        // leave. With right gravity the subtitle text sits just before the count, and long text
        // stays on its one line inside that width instead of pushing the right-hand children away.
        LayoutParams subTitleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        subTitleParams.leftMargin = spacing;
        addView(subTitleTextView, subTitleParams);

        countTextView = createText(context, 0xFF969696);
        LayoutParams countParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.leftMargin = spacing;
        addView(countTextView, countParams);

        moreViewGroup = new LinearLayout(context);
        moreViewGroup.setGravity(Gravity.CENTER_VERTICAL);
        addView(moreViewGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        indicatorImageView = new ImageView(context);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.leftMargin = spacing / 2;
        addView(indicatorImageView, indicatorParams);

        // The values are copied out before recycle, since the TypedArray can't be read afterwards.
        // A missing src gives 0 through the default, which setIcon turns into a hidden icon.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(1);
        int icon = a.getResourceId(0, 0);
        a.recycle();
        setTitle(title);
        setIcon(icon);
        // The indicator starts hidden; callers show it by passing a drawable resource.
        setIndicator(0);
    }

    private TextView createText(Context context, int color) {
        TextView textView = new TextView(context);
        // All three text views share 15sp single-line text and differ only in colour: dark grey
        // for the title, lighter grey for subtitle and count.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(color);
        textView.setSingleLine(true);
        return textView;
    }

    public ImageView getIcon() {
        return iconImageView;
    }

    /**
     * 0 隐藏图标
     */
    public void setIcon(int resId) {
        // Only a positive id is loaded. 0 hides the view but leaves its old drawable in place, so
        // setIcon(0) after setIcon(R.drawable.x) hides the icon without clearing it.
        if (resId > 0) {
            iconImageView.setImageResource(resId);
        }
        iconImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence text) {
        titleTextView.setText(text);
    }

    public String getTitleString() {
        return titleTextView.getText().toString();
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setSubTitle(CharSequence text) {
        subTitleTextView.setText(text);
    }

    public String getSubTitleString() {
        return subTitleTextView.getText().toString();
    }

    public void setSubTitleColor(int color) {
        subTitleTextView.setTextColor(color);
    }

    public TextView getSubTitleView() {
        return subTitleTextView;
    }

    /**
     * 副标题紧跟在标题后面左对齐（默认靠右）
     */
    public void alignSubtitleToLeft() {
        // The subtitle view still fills the weighted gap, so left gravity moves its text to just
        // after the title's margin instead of against the count.
        subTitleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setCount(CharSequence text) {
        countTextView.setText(text);
    }

    public void setCountColor(int color) {
        countTextView.setTextColor(color);
    }

    public TextView getCountView() {
        return countTextView;
    }

    /**
     * 右侧放其他控件（如开关）的容器
     */
    public ViewGroup getMoreViewGroup() {
        return moreViewGroup;
    }

    /**
     * 右侧指示图标，0 隐藏
     */
    public void setIndicator(int resId) {
        // Same rule as setIcon: a positive id is loaded and shown, and 0 hides the view while
        // keeping the previous drawable.
        if (resId > 0) {
            indicatorImageView.setImageResource(resId);
        }
        indicatorImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }
}
