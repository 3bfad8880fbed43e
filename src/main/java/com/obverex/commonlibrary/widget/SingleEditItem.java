/*
 * Builds a form row with an optional icon, a title, a text field and an optional trailing
 * indicator from an inflated layout, set up from SingleEditItemStyle attributes. The constructor
 * copies every attribute into locals, recycles the TypedArray, then looks up each child by id and
 * applies the values through the public setters, so XML and code change the same state. Subclasses
 * can override inflateLayout to supply another layout, which still needs the ids looked up here.
 */
package com.obverex.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.R;

/**
 * 单个编辑框Item
 */
public class SingleEditItem extends LinearLayout {
    protected TextView titleTextView;
    protected EditText editText;
    protected ImageView iconImageView;
    protected ImageView moreImageView;

    public SingleEditItem(Context context) {
        // Passes null attrs, so every attribute takes its default.
        this(context, null);
    }

    public SingleEditItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleEditItemStyle);

        int icon = a.getResourceId(R.styleable.SingleEditItemStyle_edit_icon, 0);
        String title = a.getString(R.styleable.SingleEditItemStyle_edit_title);
        // This is 16sp in pixels for the current display, and it is the default for the title
        // size, the edit text size and also the title's minimum width.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int titleSize = a.getDimensionPixelSize(R.styleable.SingleEditItemStyle_edit_titleSize, defaultSize);
        // Title, text and hint colours all default to opaque 0xFF323232.
        int edit_titleColor = a.getColor(R.styleable.SingleEditItemStyle_edit_titleColor, 0xFF323232);
        int minWidth = a.getDimensionPixelSize(R.styleable.SingleEditItemStyle_edit_titleMinWidth, defaultSize);

        String hint = a.getString(R.styleable.SingleEditItemStyle_edit_hint);
        defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int editSize = a.getDimensionPixelSize(R.styleable.SingleEditItemStyle_edit_size, defaultSize);
        int edit_color = a.getColor(R.styleable.SingleEditItemStyle_edit_color, 0xFF323232);
        // Without edit_length the limit is Integer.MAX_VALUE, which in effect puts no cap on
        // length.
        int maxLength = a.getInt(R.styleable.SingleEditItemStyle_edit_length, Integer.MAX_VALUE);
        int edit_hintColor = a.getColor(R.styleable.SingleEditItemStyle_edit_hint_color, 0xFF323232);

        int moreId = a.getResourceId(R.styleable.SingleEditItemStyle_edit_indicator, 0);

        // Recycled once all values are copied out and before any child is touched.
        a.recycle();

        iconImageView = (ImageView) findViewById(R.id.s_icon);
        setIcon(icon);

        titleTextView = (TextView) findViewById(R.id.s_title);
        setTitle(title);
        setTitleSize(titleSize);
        setTitleColor(edit_titleColor);
        setTitleMinWidth(minWidth);

        editText = (EditText) findViewById(R.id.s_edit);
        setEditHint(hint);
        setEditSize(editSize);
        setEditColor(edit_color);
        setEditHintColor(edit_hintColor);
        setEditMaxLength(maxLength);

        moreImageView = (ImageView) findViewById(R.id.iv_more);
        setIndicator(moreId);
    }

    protected void inflateLayout(Context context) {
        inflate(context, R.layout.basic_single_edit_item, this);
    }

    public ImageView getIcon() {
        return iconImageView;
    }

    public void setIcon(int resId) {
        // A positive id loads an image and only exactly 0 hides the view, so a negative id leaves
        // the previous image showing.
        if (resId > 0) {
            iconImageView.setImageResource(resId);
        }
        iconImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
        // A null drawable clears the image and hides the view.
        iconImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence text) {
        titleTextView.setText(text);
    }

    public void setTitleSize(int size) {
        // Sizes are raw pixels, matching the getDimensionPixelSize values the constructor passes
        // in.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleMinWidth(int minWidth) {
        titleTextView.setMinWidth(minWidth);
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }

    public TextView getTitleView() {
        return titleTextView;
    }

    public void setEditHint(CharSequence text) {
        editText.setHint(text);
    }

    public void setEditSize(int size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setEditColor(int color) {
        editText.setTextColor(color);
    }

    public void setEditMaxLength(int maxLength) {
        // setFilters replaces every filter on the field, so only this length filter remains after
        // the call.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setEditText(CharSequence text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditString() {
        return editText.getText().toString();
    }

    public void setEditHintColor(int editHintColor) {
        editText.setHintTextColor(editHintColor);
    }

    public void setIndicator(int resId) {
        // Same rule as setIcon(int): 0 hides the indicator and a positive id sets and shows it.
        if (resId > 0) {
            moreImageView.setImageResource(resId);
        }
        moreImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }
}
