/*
 * Edit text that draws its own bottom underline in a focus-dependent color and can show a
 * right-hand clear icon that empties the text when tapped. init registers the view as its own
 * focus and text listener and then reads the let_ attributes. onFocusChange stores the focus state
 * in a field, and onTextChanged reads that field, so the icon follows both focus and whether any
 * text is present. A tap on the right compound drawable also reaches an optional
 * OnRightClickListener.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obverex.dlexchange.R;

import java.lang.reflect.Field;

public class LineEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable mClearDrawable;
    /**
     * Written only by onFocusChange and read by onTextChanged; onDraw calls hasFocus() directly
     * instead.
     */
    private boolean hasFocus;//获取焦点
    private int defaultColor = Color.WHITE;
    private boolean isShowClear;//是否显示清除按钮
    private boolean isShowUnderline;//底部是否显示下划线
    private int lineColor_click;//获取焦点后下划线颜色
    private int lineColor_unclick;//未获取焦点后下划线颜色
    private Paint mPaint;//画笔
    private OnRightClickListener mListener;

    public LineEditText(Context context) {
        super(context);
        init(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The paint has to exist before initAttr runs, because setUnderlineSize writes its stroke
     * width.
     */
    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        //是否显示下划线
        boolean isShowUnderline = typedArray.getBoolean(R.styleable.LineEditText_let_showUnderline, true);
        setIsShowUnderline(isShowUnderline);
        //是否显示清楚按钮
        boolean showClearOr = typedArray.getBoolean(R.styleable.LineEditText_let_showClear, false);
        // The flag is stored before the check below, so the clear drawable is prepared only when
        // let_showClear is true.
        setIsShowClear(showClearOr);
        if (isShowClear) {
            // Index 2 is the right compound drawable from the layout; the launcher icon is used
            // when none is set there.
            mClearDrawable = getCompoundDrawables()[2];
            if (mClearDrawable == null) {
                mClearDrawable = getResources()
                        .getDrawable(R.mipmap.ic_launcher_app);
            }
            // Bounds are set here because setCompoundDrawables draws with the drawable's existing
            // bounds. The icon then starts hidden until focus and text call for it.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
            setClearIconVisible(false);
        }

        //光标
        int cursor = typedArray.getResourceId(R.styleable.LineEditText_let_cursor, 0);
        setCursor(cursor);
        //下划线大小
        float underlineSize = typedArray.getDimensionPixelSize(R.styleable.LineEditText_let_underlineSize, 0);
        setUnderlineSize(underlineSize);
        //获取焦点后下划线颜色
        int lineColor = typedArray.getColor(R.styleable.LineEditText_let_focusColor, 0);
        setUnderlineHasFocusColor(lineColor);
        //失去焦点后下划线颜色
        lineColor = typedArray.getColor(R.styleable.LineEditText_let_normalColor, 0);
        setUnderlineNormalColor(lineColor);

        typedArray.recycle();
        setBackground(null);//设置beckground，否则初始化时下划线默认会显示

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowUnderline) {
            if (hasFocus()) {
                mPaint.setColor(lineColor_click);
            } else {
                mPaint.setColor(lineColor_unclick);
            }
            // The line runs from 0 to width plus horizontal scroll, at height plus vertical
            // scroll, so it stays on the visible bottom edge. For example, width 300 with scrollX
            // 120 draws from 0 to 420 and covers the visible 120..420.
            int x = this.getScrollX();
            int w = this.getMeasuredWidth();

            canvas.drawLine(0, this.getMeasuredHeight() + this.getScrollY(), w + x, this.getMeasuredHeight() + this.getScrollY(), mPaint);
        }
    }

    public void setIsShowClear(boolean showClear) {
        isShowClear = showClear;
    }

    public void setIsShowUnderline(boolean showUnderline) {
        isShowUnderline = showUnderline;
    }

    public void setUnderlineSize(float size) {
        // 0 is the attribute default and becomes a 2 px stroke.
        if (size == 0) size = 2;
        mPaint.setStrokeWidth(size);
    }

    public void setUnderlineNormalColor(int color) {
        // 0 means the attribute was absent and falls back to white, as in the focused-color
        // setter, so a fully transparent line cannot be chosen.
        if (color == 0)
            lineColor_unclick = defaultColor;
        else
            lineColor_unclick = color;
    }

    public void setUnderlineHasFocusColor(int color) {
        if (color == 0)
            lineColor_click = defaultColor;
        else
            lineColor_click = color;
    }

    public void setCursor(int shapeId) {
        try {
            // 0 selects the bundled cursor shape. The id is written into TextView's private
            // mCursorDrawableRes by reflection; if that fails, the exception is printed and the
            // platform cursor stays.
            if (shapeId == 0) shapeId = R.drawable.shape_widget_line_edit_cursor;
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(this, shapeId); //设置光标为自定义的
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the stored focus flag, so text set while unfocused does not bring up the icon.
        if (hasFocus && isShowClear) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A release hits the icon when x lies between width minus total right padding,
                // which includes the drawable, and width minus plain right padding. For example,
                // width 300, total 60 and padding 10 accept 240 < x < 290. The listener fires
                // whenever a right drawable is shown, even with clear disabled.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    if (isShowClear) {
                        this.setText("");
                    }
                    if (mListener != null) {
                        mListener.onRightClick(this);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (isShowClear) {
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mListener = listener;
    }

    public interface OnRightClickListener {
        void onRightClick(LineEditText view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }


}
