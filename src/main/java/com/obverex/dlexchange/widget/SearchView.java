/*
 * Compound search box. The constructor inflates view_search, reads each SearchViewStyle attribute
 * into a local and recycles the array. It then finds the search icon, edit text and clear button
 * and applies the values through the public setters, which stay usable for later changes. Each
 * setter forwards to a single child view, and the clear button only empties the edit text.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obverex.dlexchange.R;

/**
 * Search box built from an inflated layout holding an icon, an edit text and a clear button,
 * styled from SearchViewStyle attributes.
 */
public class SearchView extends LinearLayout {
    private EditText et;
    private ImageView ivClear;
    private ImageView ivSearch;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        // Inflation must come first so that the later findViewById calls find the children. All
        // attributes are read before recycle, and the views are configured afterwards.
        super(context, attrs);
        initLayout(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchViewStyle);
        int searchIconRes = array.getResourceId(R.styleable.SearchViewStyle_sch_searchIcon, 0);
        // The default size is 15 dp converted to pixels for this display, for example 45 px at
        // density 3. setTextSize later applies it as a pixel size.
        int defTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        //text
        String text = array.getString(R.styleable.SearchViewStyle_sch_text);

        //text size
        int editTextSize = array.getDimensionPixelSize(R.styleable.SearchViewStyle_sch_textSize, defTextSize);
        //text color
        int editTextColor = array.getColor(R.styleable.SearchViewStyle_sch_textColor, 0xFF000000);
        //max length
        int maxLength = array.getInt(R.styleable.SearchViewStyle_sch_maxLength, Integer.MAX_VALUE);
        //hint
        String hint = array.getString(R.styleable.SearchViewStyle_sch_hint);
        //text hint color
        int editTextHintColor = array.getColor(R.styleable.SearchViewStyle_sch_hintColor, 0xFF9B9B9B);

        //clear resid
        int clearIconRes = array.getResourceId(R.styleable.SearchViewStyle_sch_clearIcon, 0);

        array.recycle();
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        setSearchRes(searchIconRes);
        et = (EditText) findViewById(R.id.et);
        setText(text);
        setTextColor(editTextColor);
        setTextSize(editTextSize);
        setHint(hint);
        setTextHintColor(editTextHintColor);
        // Without sch_maxLength the limit is Integer.MAX_VALUE, so input length is unbounded in
        // practice.
        setTextMaxLength(maxLength);

        ivClear = (ImageView) findViewById(R.id.iv_clear);
        setClearRes(clearIconRes);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so watchers added through addTextChangedListener
                // also see it.
                et.setText("");
            }
        });
    }

    /**
     * 初始化布局文件
     * @param context
     */
    private void initLayout(Context context) {
        inflate(context, R.layout.view_search, this);
    }

    /**
     * 设置搜索图片
     * @param resId
     */
    public void setSearchRes(int resId) {
        ivSearch.setImageResource(resId);
    }

    /**
     * 设置清除按钮图片
     * @param resId
     */
    public void setClearRes(int resId) {
        ivClear.setImageResource(resId);
    }

    /**
     * 设置文本id
     * @param res
     */
    public void setText(int res) {
        et.setText(res);
    }

    /**
     * 设置文本
     * @param text
     */
    public void setText(CharSequence text) {
        this.et.setText(text);
    }

    /**
     * 设置文本的最大长度
     * @param maxLength
     */
    public void setTextMaxLength(int maxLength) {
        // Replaces every filter already on the edit text, including any from the layout, with this
        // one length filter.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置文本颜色
     * @param color
     */
    public void setTextColor(int color) {
        et.setTextColor(color);
    }

    /**
     * 设置文本尺寸
     * @param size
     */
    public void setTextSize(int size) {
        // The size is taken as pixels, matching what getDimensionPixelSize returned in the
        // constructor; callers must pass converted values, not dp.
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置hint文本颜色
     * @param color
     */
    public void setTextHintColor(int color) {
        et.setHintTextColor(color);
    }

    /**
     * 设置hintid
     * @param res
     */
    public void setHint(int res) {
        et.setHint(res);
    }

    /**
     * 设置hint
     * @param hint
     */
    public void setHint(CharSequence hint) {
        et.setHint(hint);
    }

    /**
     * 设置文本变化的监听
     * @param textWatcher
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Attaches to the inner edit text, so watchers see typed edits as well as clears from the
        // clear button.
        et.addTextChangedListener(textWatcher);
    }


}
