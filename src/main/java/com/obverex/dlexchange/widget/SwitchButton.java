/*
 * Draws a rounded track and a round thumb whose horizontal position follows mProgress, which runs
 * from 0 to 1 and back. A click and setChecked share one path: the state changes, moveThumb starts
 * the slide, and then the listener is called. The track colour switches halfway through the slide,
 * not at its end. The default size is fixed in onMeasure, and all drawing is scaled to the padded
 * area.
 */
package com.obverex.dlexchange.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 开关按钮：圆角滑道和白色圆形滑块，点击切换；打开时滑道为选中色，关闭时为灰色。
 * With the effect enabled the thumb slides to its new side; setChecked tells the listener only when
 * the state really changes.
 */
public class SwitchButton extends View implements View.OnClickListener {
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    /**
     * Track colour when on; this default can only be changed through setCheckedColor.
     */
    private int mCheckedColor = 0xFF3385FF;
    private boolean mEnableEffect = true;
    /**
     * 滑块位置：0 在左（关），1 在右（开）
     */
    private float mProgress;
    /**
     * Kept so that a new toggle can cancel a slide that is still running.
     */
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        // Same-state calls return here, so calling setChecked with the current value from inside
        // the listener does not recurse.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        moveThumb();
        if (mListener != null) {
            // The listener runs at once, while the thumb animation is still running.
            mListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setCheckedColor(int checkedColor) {
        mCheckedColor = checkedColor;
        invalidate();
    }

    /**
     * 切换时是否有滑动动画
     */
    public void setEnableEffect(boolean enableEffect) {
        // Applies to later toggles only; a slide that is already running carries on.
        mEnableEffect = enableEffect;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    private void moveThumb() {
        float target = mChecked ? 1 : 0;
        // Cancelling leaves mProgress at its last animated value, for example 0.4 when reversed
        // mid-slide, and the new slide from 0.4 back to 0 still takes the full 200ms.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!mEnableEffect) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 38 by 24dp, passed through resolveSize so an exact or smaller parent
        // limit wins.
        int width = DensityUtils.dip2px(getContext(), 38);
        int height = DensityUtils.dip2px(getContext(), 24);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height, which gives the track fully round ends.
        float radius = height / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        // Example: during an off-to-on slide, the track takes the checked colour once mProgress
        // passes 0.5.
        mPaint.setColor(mProgress > 0.5f ? mCheckedColor : UNCHECKED_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb is inset 2dp from the track edge.
        float thumbRadius = radius - DensityUtils.dip2px(getContext(), 2);
        // The centre moves from radius to width minus radius: with width 100 and height 60, radius
        // is 30 and cx goes from 30 to 70, plus the left padding.
        float cx = getPaddingLeft() + radius + (width - 2 * radius) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, getPaddingTop() + radius, thumbRadius, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
