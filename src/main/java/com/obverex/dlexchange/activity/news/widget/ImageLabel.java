/*
 * Shows a drawable beside a single line of text inside a FrameLayout, configured through the
 * ImageLabel XML attributes. Every constructor ends in the three-argument one, which reads the
 * attributes into fields with initAttr and then builds both children from those fields with
 * initLayout, so the fields must be filled before any child is created. The image is added as the
 * first child and the text as the second. The text is pushed right by a left margin equal to the
 * image width plus the gap. setMText changes only the shown text afterwards.
 */
package com.obverex.dlexchange.activity.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obverex.dlexchange.R;

public class ImageLabel extends FrameLayout {
    /**
     * 显示的文字
     */
    private String mText;
    /**
     * 默认文字颜色
     */
    private int defaultTvColor = 0xff373737;
    private Context mContext;
    private ImageView logo;
    private Drawable mRightImgRes;
    private TextView text;
    private int mImageHeight;
    private int mImageWidth;
    private int mTextsize;
    private int mTextColor;
    /**
     * 文字和图片之间的间隔
     */
    private int mTextImageInterval;

    public ImageLabel(Context context) {
        this(context, null);
    }

    public ImageLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttr(attrs);
        initLayout();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.ImageLabel);
        mText = ta.getString(R.styleable.ImageLabel_il_text);
        mRightImgRes = ta.getDrawable(R.styleable.ImageLabel_il_image);
        // Dimensions are read as whole-pixel offsets, and 0 stands for "not set" in every size
        // read below.
        mTextImageInterval = ta.getDimensionPixelOffset(R.styleable.ImageLabel_il_textImageInterval, 0);
        mImageHeight = ta.getDimensionPixelOffset(R.styleable.ImageLabel_il_imageHeight, 0);
        mImageWidth = ta.getDimensionPixelOffset(R.styleable.ImageLabel_il_imageWidth, 0);
        mTextsize = ta.getDimensionPixelOffset(R.styleable.ImageLabel_il_textSize, 0);
        mTextColor = ta.getColor(R.styleable.ImageLabel_il_textColor, defaultTvColor);
        // Recycling must come after the last read, because the TypedArray cannot be used once it
        // is returned.
        ta.recycle();
    }

    private void initLayout() {
        // The image is created first, so the text becomes the later child and FrameLayout draws it
        // on top wherever the two overlap.
        initLeftImg();
        initText();
    }

    private void initText() {
        text = new TextView(mContext);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams paramsTv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // For example, an image width of 40 px and a gap of 8 px give the text a 48 px left
        // margin, which starts it just after the image.
        paramsTv.setMargins(mImageWidth + mTextImageInterval, 0, 0, 0);
        paramsTv.gravity = Gravity.CENTER_VERTICAL;
        text.setLayoutParams(paramsTv);
        text.setTextColor(mTextColor);
        // A fixed id lets other code find this TextView with findViewById.
        text.setId(R.id.leftTv);
        // Size is applied in raw pixels because it was read as a pixel offset; default when unset.
        if (mTextsize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextsize);
        }
        text.setText(mText);
        addView(text);
    }


    private void initLeftImg() {
        logo = new ImageView(mContext);
        // An unset size of 0 falls back to WRAP_CONTENT, so the drawable's own size is used on
        // that axis.
        int width = mImageWidth == 0 ? LayoutParams.WRAP_CONTENT : mImageWidth;
        int height = mImageHeight == 0 ? LayoutParams.WRAP_CONTENT : mImageHeight;
        LayoutParams params = new LayoutParams(width, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        // FIT_XY stretches the drawable to the full view bounds on each axis independently, so its
        // aspect ratio is not kept.
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        logo.setLayoutParams(params);
        // If il_image is not set, getDrawable returned null and the ImageView stays empty.
        logo.setImageDrawable(mRightImgRes);
        addView(logo);
    }

    /**
     * Only the TextView's text changes; mText keeps the value read from XML.
     */
    public final void setMText(CharSequence text) {
        if (this.text != null) {
            this.text.setText(text);
        }
    }
}
