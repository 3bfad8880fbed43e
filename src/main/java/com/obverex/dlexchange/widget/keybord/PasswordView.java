/*
 * Builds a six-digit payment password panel entirely in code: a title bar with cancel and confirm,
 * six boxes, a forgot-password link, and a VirtualKeyboardView below. Each key from the keyboard
 * edits mPassword, the only input state, and then all six boxes are redrawn from its length. The
 * panel attaches no actions to cancel, confirm or the link; callers get them through the getters,
 * and read the finished entry with getStrPassword.
 */
package com.obverex.dlexchange.widget.keybord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.DensityUtils;

/**
 * 6 位交易密码输入框：取消、确定按钮，6 个密码格（输入后显示圆点），忘记密码，下方为数字键盘。
 */
public class PasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;

    private final TextView tvCancel;
    private final TextView tvConfirm;
    private final TextView tvForgetPwd;
    private final TextView[] tvPass = new TextView[PASSWORD_LENGTH];
    private final VirtualKeyboardView virtualKeyboardView;
    /**
     * Typed digits; the key handler keeps it between 0 and 6 characters.
     */
    private final StringBuilder mPassword = new StringBuilder();

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp turned into px and reused as the padding of the title bar, box row and link.
        int padding = DensityUtils.dip2px(context, 12);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        tvCancel = text(context, "取消", 0xFF666666);
        TextView tvTitle = text(context, "请输入交易密码", Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvConfirm = text(context, "确定", 0xFF3385FF);
        titleBar.addView(tvCancel);
        // Zero width with weight 1 lets the title take all remaining width, pushing cancel and
        // confirm to the edges.
        titleBar.addView(tvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(tvConfirm);
        addView(titleBar);

        LinearLayout passLayout = new LinearLayout(context);
        passLayout.setPadding(padding, 0, padding, 0);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, 0xFFCCCCCC);
        int boxHeight = DensityUtils.dip2px(context, 44);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            tvPass[i] = text(context, "", Color.BLACK);
            tvPass[i].setGravity(Gravity.CENTER);
            // newDrawable gives each box its own Drawable built from the same stroke settings
            // instead of one instance shared by six views.
            tvPass[i].setBackground(border.getConstantState().newDrawable());
            // Zero width with weight 1 splits the row into six equal boxes 44 dp high.
            passLayout.addView(tvPass[i], new LayoutParams(0, boxHeight, 1));
        }
        addView(passLayout);

        tvForgetPwd = text(context, "忘记密码？", 0xFF3385FF);
        tvForgetPwd.setGravity(Gravity.END);
        tvForgetPwd.setPadding(padding, padding, padding, padding);
        addView(tvForgetPwd, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        virtualKeyboardView = new VirtualKeyboardView(context);
        virtualKeyboardView.setOnKeyListener(new VirtualKeyboardView.OnKeyListener() {
            @Override
            public void onKey(String key) {
                // Delete drops the last digit and is ignored when nothing is typed; any other key
                // is appended only while fewer than six digits exist, so a seventh digit is
                // discarded.
                if (VirtualKeyboardView.KEY_DELETE.equals(key)) {
                    if (mPassword.length() > 0) {
                        mPassword.deleteCharAt(mPassword.length() - 1);
                    }
                } else if (mPassword.length() < PASSWORD_LENGTH) {
                    mPassword.append(key);
                }
                // All boxes are refreshed from the length, which covers typing and deleting alike:
                // with three digits, boxes 0 to 2 show a dot and 3 to 5 are blank.
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    tvPass[i].setText(i < mPassword.length() ? "●" : "");
                }
            }
        });
        addView(virtualKeyboardView);
    }

    /**
     * Builds a plain label; setTextSize(16) is in sp.
     */
    private static TextView text(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        return textView;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    public TextView getTvForgetPwd() {
        return tvForgetPwd;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    /**
     * 输满 6 位时返回密码，否则为 null
     */
    public String getStrPassword() {
        // Partial input counts as no password: after five digits this returns null.
        return mPassword.length() == PASSWORD_LENGTH ? mPassword.toString() : null;
    }
}
