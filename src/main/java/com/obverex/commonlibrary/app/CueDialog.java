/*
 * Builds and shows a themed dialog with a title, a message and up to three buttons. Builder
 * setters store texts, listeners and flags, and build() passes that same Builder object to the
 * private constructor. onCreate, which Android runs once when the dialog is first created, copies
 * those fields into the dialog_cue layout, so Builder changes made before then still show. Each
 * button that is wired runs its listener, if any, and then dismisses the dialog.
 */
package com.obverex.commonlibrary.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obverex.commonlibrary.R;

public class CueDialog extends Dialog {

    private Builder builder;

    /**
     * Private, so instances come only from Builder.build(); the builder is kept by reference, not
     * copied.
     */
    private CueDialog(Context context, Builder builder) {
        super(context, R.style.dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cue);
        if (builder.canceledOnTouchOutsideSet)
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelableSet)
            setCancelable(builder.cancelable);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView negativeButton = findViewById(R.id.btn_negative);
        TextView middleButton = findViewById(R.id.btn_middle);
        TextView positiveButton = findViewById(R.id.btn_positive);
        // The negative button is wired by default and the middle one is not; the positive button
        // has no such switch and is always wired below.
        if (builder.showNegativeButton) {
            negativeButton.setVisibility(View.VISIBLE);
            // A null or empty text leaves the label the layout defines.
            if (builder.negativeButtonText != null && !TextUtils.isEmpty(builder.negativeButtonText))
                negativeButton.setText(builder.negativeButtonText);
            // The listener runs before dismiss, and a null listener still closes the dialog.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.negativeButtonClickListener != null)
                        builder.negativeButtonClickListener.onClick(v);
                    dismiss();
                }
            });
        }
        if (builder.showMiddleButton) {
            middleButton.setVisibility(View.VISIBLE);
            if (builder.middleButtonText != null && !TextUtils.isEmpty(builder.middleButtonText))
                middleButton.setText(builder.middleButtonText);
            middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.middleButtonClickListener != null)
                        builder.middleButtonClickListener.onClick(v);
                    dismiss();
                }
            });
        }
        // Title and message default to empty, so the layout's text stays unless a non-empty value
        // was set.
        if (builder.title != null && !TextUtils.isEmpty(builder.title))
            tvTitle.setText(builder.title);
        if (builder.message != null && !TextUtils.isEmpty(builder.message))
            tvMessage.setText(builder.message);
        // Gravity is applied every time, using the Builder default when setMessage was called
        // without one.
        tvMessage.setGravity(builder.messageGravity);
        if (builder.positiveButtonText != null && !TextUtils.isEmpty(builder.positiveButtonText))
            positiveButton.setText(builder.positiveButtonText);
        // Wired regardless of any Builder setting, so the dialog always has at least this way to
        // close from a button.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.positiveButtonClickListener != null)
                    builder.positiveButtonClickListener.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * cancelable and canceledOnTouchOutside are applied when the dialog is first shown, only if set.
     */
    public static class Builder {

        /**
         * Used both to resolve string resources in the int overloads and as the dialog's context
         * in build().
         */
        private Context mContext;
        private CharSequence title = "";
        private CharSequence message = "";
        /**
         * Centres the message both across and down unless a setMessage overload with gravity
         * replaces it.
         */
        private int messageGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        private CharSequence negativeButtonText;
        private View.OnClickListener negativeButtonClickListener;
        private CharSequence positiveButtonText;
        private View.OnClickListener positiveButtonClickListener;
        /**
         * A false value means onCreate does not touch the button at all, so it keeps whatever
         * visibility the layout gives it.
         */
        private boolean showNegativeButton = true;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        /**
         * These two flags separate "never set" from "set to false", which the plain boolean fields
         * cannot show.
         */
        private boolean cancelableSet;
        private boolean canceledOnTouchOutsideSet;
        private boolean showMiddleButton = false;
        private View.OnClickListener middleButtonClickListener;
        private CharSequence middleButtonText;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Each int overload resolves the string at once through mContext.getString, so the text is
         * fixed when the setter runs.
         */
        public Builder setTitle(@StringRes int res) {
            return setTitle(mContext.getString(res));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(@StringRes int res) {
            return setMessage(mContext.getString(res));
        }

        /**
         * Gravity takes android.view.Gravity constants, combined with bitwise OR as in the
         * default.
         */
        public Builder setMessage(@StringRes int res, int gravity) {
            return setMessage(mContext.getString(res), gravity);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(CharSequence message, int gravity) {
            this.message = message;
            this.messageGravity = gravity;
            return this;
        }

        /**
         * Sets both label and listener in one call; a null listener still lets the button dismiss
         * the dialog.
         */
        public Builder setNegativeButton(int resId, View.OnClickListener negativeButtonClickListener) {
            return setNegativeButton(mContext.getString(resId), negativeButtonClickListener);
        }

        public Builder setNegativeButtonText(int resId) {
            return setNegativeButtonText(mContext.getString(resId));
        }

        /**
         * Changes only the listener, leaving any text set earlier.
         */
        public Builder setNegativeButtonClickListener(View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText, View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setMiddleButton(int resId, View.OnClickListener middleButtonClickListener) {
            return setMiddleButton(mContext.getString(resId), middleButtonClickListener);
        }

        public Builder setMiddleButtonText(int resId) {
            return setMiddleButtonText(mContext.getString(resId));
        }

        public Builder setMiddleButtonClickListener(View.OnClickListener middleButtonClickListener) {
            this.middleButtonClickListener = middleButtonClickListener;
            return this;
        }

        public Builder setMiddleButtonText(CharSequence middleButtonText) {
            this.middleButtonText = middleButtonText;
            return this;
        }

        public Builder setMiddleButton(CharSequence middleButtonText, View.OnClickListener middleButtonClickListener) {
            this.middleButtonText = middleButtonText;
            this.middleButtonClickListener = middleButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(int resId, View.OnClickListener positiveButtonClickListener) {
            return setPositiveButton(mContext.getString(resId), positiveButtonClickListener);
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setPositiveButtonClickListener(View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setPositiveButtonText(int resId) {
            return setPositiveButtonText(mContext.getString(resId));
        }

        public Builder setPositiveButtonText(CharSequence positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        /**
         * Default true; passing false skips both the text and the listener for this button.
         */
        public Builder showNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        /**
         * Default false; the middle button's text and listener are used only after this is set to
         * true.
         */
        public Builder showMiddleButton(boolean showMiddleButton) {
            this.showMiddleButton = showMiddleButton;
            return this;
        }

        /**
         * Also records that the value was set, so onCreate applies it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.cancelableSet = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.canceledOnTouchOutsideSet = true;
            return this;
        }

        /**
         * Does not show the dialog. Each call returns a new dialog that shares this same Builder,
         * so later setter calls affect any of them not yet created.
         */
        public CueDialog build() {
            return new CueDialog(mContext, this);
        }
    }
}
