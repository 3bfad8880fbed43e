/*
 * Builds a form row with an optional icon, a title, a drop-down and an optional indicator, set up
 * from SingleSpinnerItemStyle attributes. The constructor reads the attributes, looks up each
 * child by id and applies the values through the public setters. The XML entries array becomes the
 * spinner's adapter, laid out with the spinner_layout resource when one is given and a default
 * drop-down item layout otherwise. Subclasses can override inflateLayout to supply another layout
 * holding the same ids.
 */
package com.obverex.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obverex.commonlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSpinnerItem extends LinearLayout {
    protected TextView titleTextView;
    protected Spinner spinner;
    protected ImageView iconImageView;
    protected ImageView moreImageView;

    public SingleSpinnerItem(Context context) {
        this(context, null);
    }

    public SingleSpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleSpinnerItemStyle);
        int icon = a.getResourceId(R.styleable.SingleSpinnerItemStyle_spinner_icon, 0);
        String text = a.getString(R.styleable.SingleSpinnerItemStyle_spinner_title);
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int singleSize = a.getDimensionPixelSize(R.styleable.SingleSpinnerItemStyle_spinner_titleSize, defaultSize);
        int singleColor = a.getColor(R.styleable.SingleSpinnerItemStyle_spinner_titleColor, 0xFF323232);
        // The minimum title width defaults to the same 16sp pixel value as the title size.
        int minWidth = a.getDimensionPixelSize(R.styleable.SingleSpinnerItemStyle_spinner_titleMinWidth, defaultSize);

        int moreId = a.getResourceId(R.styleable.SingleSpinnerItemStyle_spinner_indicator, 0);

        // getTextArray returns null when spinner_entries is absent, and setEntries then leaves the
        // spinner without an adapter.
        CharSequence[] entries = a.getTextArray(R.styleable.SingleSpinnerItemStyle_spinner_entries);

        int spinnerItemId = a.getResourceId(R.styleable.SingleSpinnerItemStyle_spinner_layout, 0);

        iconImageView = (ImageView) findViewById(R.id.s_icon);
        setIcon(icon);

        titleTextView = (TextView) findViewById(R.id.s_title);
        setTitle(text);
        // Recycled after every attribute, including the entries array, has been copied into
        // locals; nothing reads the TypedArray after this point.
        a.recycle();
        setTitleSize(singleSize);
        setTitleColor(singleColor);
        setTitleMinWidth(minWidth);

        spinner = (Spinner) findViewById(R.id.s_spinner);
        setEntries(entries, spinnerItemId);

        moreImageView = (ImageView) findViewById(R.id.iv_more);
        setIndicator(moreId);
    }

    protected void inflateLayout(Context context) {
        inflate(context, R.layout.basic_single_spinner_item, this);
    }

    public ImageView getIcon() {
        return iconImageView;
    }

    public void setIcon(int resId) {
        if (resId > 0) {
            iconImageView.setImageResource(resId);
        }
        // 0 hides the icon, a positive id sets and shows it, and a negative id keeps the current
        // image and shows it.
        iconImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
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

    public Spinner getSpinner() {
        return spinner;
    }

    public String getSpinnerText() {
        // Callers need a selected item: with no entries, getSelectedItem returns null, and
        // toString then throws.
        return spinner.getSelectedItem().toString();
    }

    public void setEntries(CharSequence[] entries) {
        setEntries(entries, 0);
    }

    public void setEntries(CharSequence[] entries, int spinnerItemId) {
        // Each entry is turned into a String with toString, so styled text loses its spans; a null
        // array is ignored and the current adapter stays.
        if (entries != null) {
            ArrayList<String> entriesContent = new ArrayList<>();
            for (int i = 0; i < entries.length; i++) {
                entriesContent.add(entries[i].toString());
            }
            setEntries(entriesContent, spinnerItemId);
        }
    }

    public void setEntries(List<String> data) {
        // Null lists are ignored here, while the two-argument overload passes its list straight to
        // the adapter.
        if (data != null) {
            setEntries(data, 0);
        }
    }

    public void setEntries(List<String> data, int spinnerItemId) {
        // An id of 0 falls back to support_simple_spinner_dropdown_item; either layout serves both
        // the closed view and the drop-down rows, and it needs a TextView root for this
        // ArrayAdapter constructor.
        if (spinnerItemId != 0) {
            spinner.setAdapter(new ArrayAdapter(getContext(), spinnerItemId, data));
        } else {
            spinner.setAdapter(new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, data));
        }
    }

    public void setIndicator(int resId) {
        // Same visibility rule as setIcon(int).
        if (resId > 0) {
            moreImageView.setImageResource(resId);
        }
        moreImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }
}
