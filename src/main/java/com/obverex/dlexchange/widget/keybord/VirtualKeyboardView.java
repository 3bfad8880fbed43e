/*
 * Builds a numeric keypad in code: a strip to collapse the keyboard on top, then a 3-column grid
 * of twelve keys. Each non-blank key passes its key string to the single OnKeyListener at click
 * time, so digits arrive as "0" to "9" and delete as KEY_DELETE. Closing the keyboard is left to
 * the caller, who attaches a click action to getLayoutBack.
 */
package com.obverex.dlexchange.widget.keybord;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 数字键盘：1-9、0 和删除键，上方一条收起键盘的区域（getLayoutBack）。
 */
public class VirtualKeyboardView extends LinearLayout {
    /**
     * Used both as the delete key's identifier and in comparisons by listeners; the key itself is
     * labelled differently on screen.
     */
    public static final String KEY_DELETE = "delete";

    /**
     * No click action is set on this strip here.
     */
    private final LinearLayout layoutBack;
    private OnKeyListener mOnKeyListener;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD1D5DB);

        layoutBack = new LinearLayout(context);
        layoutBack.setGravity(Gravity.CENTER);
        TextView back = new TextView(context);
        back.setText("收起");
        back.setTextColor(Color.DKGRAY);
        layoutBack.addView(back);
        addView(layoutBack, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 32)));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        // Twelve entries fill four rows of three; the empty string is a blank filler at bottom
        // left that gets the keyboard background and no click listener.
        String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
        int keyHeight = DensityUtils.dip2px(context, 50);
        int margin = 1;
        // key is final so each anonymous click listener captures its own key string.
        for (final String key : keys) {
            TextView keyView = new TextView(context);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(22);
            keyView.setTextColor(Color.BLACK);
            keyView.setBackgroundColor(key.isEmpty() ? 0xFFD1D5DB : Color.WHITE);
            keyView.setText(KEY_DELETE.equals(key) ? "删除" : key);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The listener is read when the key is clicked, so one set after
                        // construction still receives keys; with none set, clicks do nothing.
                        if (mOnKeyListener != null) {
                            mOnKeyListener.onKey(key);
                        }
                    }
                });
            }
            // Weight 1 on the column spec with zero width shares each row equally among the three
            // keys.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = keyHeight;
            // 1 px margins let the grey keyboard background show between keys as divider lines.
            params.setMargins(margin, margin, margin, margin);
            grid.addView(keyView, params);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 收起键盘的区域
     */
    public LinearLayout getLayoutBack() {
        return layoutBack;
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        mOnKeyListener = onKeyListener;
    }

    /**
     * 按键回调：数字键为 "0"-"9"，删除键为 KEY_DELETE
     */
    public interface OnKeyListener {
        void onKey(String key);
    }
}
