/*
 * Builds a dialog entirely in code, without a layout file. Builder collects a title, either a text
 * or a custom content view, and up to two button labels with their listeners. create() stacks
 * these top to bottom in a white vertical LinearLayout and places the buttons side by side in one
 * row. After that, setDialogSize can resize the window relative to the screen.
 */
package com.obverex.commonlibrary.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 通用对话框：标题、文字内容或自定义内容 View，底部取消/确定两个按钮。
 * The buttons call their listener with this dialog and do not dismiss it themselves, so a listener
 * can keep the dialog open (e.g. while its inputs are incomplete).
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create(). The title bar is removed here because
     * requestWindowFeature must run before setContentView, which create() calls afterwards.
     */
    private CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置对话框宽高占屏幕的比例；为 null 的一边保持原样
     */
    public void setDialogSize(Double widthRatio, Double heightRatio) {
        // With no window there is nothing to resize, so the method returns and leaves the size
        // unchanged.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        if (widthRatio != null) {
            // Multiplies the screen size in pixels by the ratio and truncates the result; for
            // example, a 1080 px wide screen with a ratio of 0.8 gives 864 px.
            params.width = (int) (metrics.widthPixels * widthRatio);
        }
        if (heightRatio != null) {
            params.height = (int) (metrics.heightPixels * heightRatio);
        }
        // Setting the edited attributes back on the window is what applies the new size.
        window.setAttributes(params);
    }

    /**
     * Keeps all settings until create() is called. Each setter returns the builder so calls can be
     * chained, and any value left null is omitted from the dialog.
     */
    public static class Builder {
        private Context mContext;
        private CharSequence title;
        private CharSequence content;
        private View contentView;
        private CharSequence positiveButtonText;
        private OnClickListener positiveButtonClickListener;
        private CharSequence negativeButtonText;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * 文字内容；设置了 contentView 时不显示
         */
        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(mContext);
            // Converts 16 dp to pixels for the screen density; this is the base padding for the
            // title, the content and the buttons.
            int padding = DensityUtils.dip2px(mContext, 16);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // With a null title no title view is added, so the content starts at the top of the
            // dialog.
            if (title != null) {
                TextView tvTitle = new TextView(mContext);
                tvTitle.setText(title);
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setTextSize(18);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setPadding(padding, padding, padding, padding / 2);
                root.addView(tvTitle);
            }
            if (contentView != null) {
                // A view can have only one parent. A view still attached elsewhere, such as one
                // reused from an earlier dialog, is detached first; otherwise addView would throw
                // IllegalStateException.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            } else if (content != null) {
                TextView tvContent = new TextView(mContext);
                tvContent.setText(content);
                tvContent.setTextColor(Color.DKGRAY);
                tvContent.setTextSize(15);
                tvContent.setGravity(Gravity.CENTER);
                tvContent.setPadding(padding, padding / 2, padding, padding);
                root.addView(tvContent);
            }
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The negative button is added first, so it sits to the left of the positive one. A
            // button whose label is null is not created, even if a listener was given for it.
            if (negativeButtonText != null) {
                buttons.addView(createButton(dialog, negativeButtonText, Color.GRAY,
                        negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE, padding));
            }
            if (positiveButtonText != null) {
                buttons.addView(createButton(dialog, positiveButtonText, Color.rgb(0x1E, 0x88, 0xE5),
                        positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE, padding));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Turns a TextView into a button. A width of 0 with a weight of 1 gives each button an
         * equal share of the row, so two buttons split it in half and a single button fills it.
         */
        private TextView createButton(final CustomDialog dialog, CharSequence text, int color,
                                      final OnClickListener listener, final int which, int padding) {
            TextView button = new TextView(mContext);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the click do nothing. The value of which is
                    // BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can tell the two buttons
                    // apart.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
