package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (not served by the registry): the 3.x
 * names (nested Builder and listener) over the 4.1 options picker of this stand-in.
 */
public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    private OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public static class Builder {
        private final PickerOptions options;

        public Builder(Context context, OnOptionsSelectListener listener) {
            options = new PickerOptions(context);
            options.optionsSelectListener = listener;
        }

        public Builder setTitleText(String text) {
            options.title = text;
            return this;
        }

        /** Colour of the line between the bar and the wheels. */
        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            options.contentTextSize = size;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            options.layoutRes = res;
            options.customListener = listener;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(options);
        }
    }
}
