/*
 * A TextView that paints a fill behind its text according to its state. Callers move it between
 * the four states with setState and report progress with setProgress or setProgressText; onDraw
 * reads mState, mProgress and mMaxProgress to decide how much of the width to fill before the text
 * is drawn on top.
 */
package com.obverex.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 带下载进度的按钮：下载中时按钮背景按进度从左到右填充，文字显示进度百分比。
 * States: 0 normal, 1 downloading, 2 paused, 3 finished.
 */
public class DownloadProgressButton extends TextView {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_NORMAL;
    private int mProgress;
    private int mMaxProgress = 100;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mBackgroundPaint.setColor(0xFFE0E0E0);
        mProgressPaint.setColor(0xFF3385FF);
    }

    public void setState(int state) {
        mState = state;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /**
     * 显示 "text xx%"，百分比按 progress / maxProgress 算
     */
    public void setProgressText(String text, int progress) {
        mProgress = progress;
        // The product is a long so large progress values don't overflow: progress 30 of max 60
        // gives 3000 / 60 = 50, shown as "text 50%"; a max of 0 or less shows 0%.
        int percent = mMaxProgress > 0 ? (int) (progress * 100L / mMaxProgress) : 0;
        setText(text + " " + percent + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Background first, then the fill, then super.onDraw, so the text stays on top of both.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBackgroundPaint);
        // Finished fills the whole width whatever the progress; a state other than the four
        // constants draws only the background.
        if (mState == STATE_FINISH) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mProgressPaint);
        } else if ((mState == STATE_DOWNLOADING || mState == STATE_PAUSE) && mMaxProgress > 0) {
            // The ratio is capped at 1, so progress above the max fills the whole width; progress
            // 25 of 100 on a 200px button fills up to x = 50.
            float right = getWidth() * Math.min(1f, (float) mProgress / mMaxProgress);
            canvas.drawRect(0, 0, right, getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
