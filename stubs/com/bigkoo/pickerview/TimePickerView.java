package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 3.x's TimePickerView (not served by the registry): the 3.x
 * names (nested Builder and listener) over the 4.1 date picker of this stand-in.
 */
public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    private TimePickerView(PickerOptions options) {
        super(options);
    }

    public static class Builder {
        private final PickerOptions options;

        public Builder(Context context, OnTimeSelectListener listener) {
            options = new PickerOptions(context);
            options.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            options.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            options.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            options.layoutRes = res;
            options.customListener = listener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        /** Colour (ARGB) laid over the screen around the picker. */
        public Builder setBackgroundId(int color) {
            options.backgroundId = color;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            options.labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            Arrays.fill(options.cyclic, cyclic);
            return this;
        }

        /** False: each value carries its label instead of one label beside the column. */
        public Builder isCenterLabel(boolean centerLabel) {
            options.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(options);
        }
    }
}
