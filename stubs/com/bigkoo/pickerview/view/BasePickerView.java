package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's BasePickerView (not served by the registry): a full-window
 * dialog holding a panel (at the bottom, or centred when built as a dialog) made of the caller's
 * own layout (setLayoutRes) or a cancel / title / confirm bar, a divider line, and a row of wheel
 * columns. Confirm hands the choice to the listener and closes; cancel and a tap outside the panel
 * (when allowed) close.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, panel, false);
            panel.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            panel.addView(bar(context));
        }
        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);
        panel.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        wheels = new LinearLayout(context);
        panel.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.backgroundId);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            params.leftMargin = params.rightMargin = (int) px(30);
        }
        root.addView(panel, params);

        // The dialog is created whether or not isDialog is set. The library's non-dialog picker is
        // instead attached to the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private View bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, options.cancelText, options.subCalSize, options.cancelColor);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView title = text(context, options.title, options.titleSize, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, "确定", options.subCalSize, options.submitColor);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        int padding = (int) px(14);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, options.context.getResources().getDisplayMetrics());
    }

    /** Adds a wheel column; a label shown beside it when labels sit at the centre (else callers append it to each value). */
    protected NumberPicker addColumn(String label, boolean cyclic) {
        Context context = options.context;
        LinearLayout column = new LinearLayout(context);
        column.setGravity(Gravity.CENTER);
        // Each column is a platform NumberPicker. The library draws its own wheel view, so wheel
        // looks here follow the platform widget.
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(cyclic);
        picker.setTextColor(options.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                context.getResources().getDisplayMetrics()));
        column.addView(picker);
        if (options.centerLabel && label != null && !label.isEmpty()) {
            column.addView(text(context, label, options.contentTextSize, options.textColorCenter));
        }
        wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows values in a column (hidden when there are none) with the given index selected. */
    protected static void fill(NumberPicker picker, String[] values, int index) {
        ((View) picker.getParent()).setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    public abstract void returnData();

    /**
     * The dialog appears at once, with no slide or fade. The library animates show and dismiss.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Never null in this stub. In the library it is null unless the picker was built as a dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
