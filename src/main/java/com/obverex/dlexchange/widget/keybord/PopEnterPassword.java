/*
 * Wraps a PasswordView, inflated from a layout, in a focusable full-width popup and reports what
 * the user does through OnPassWordListener. Every button handler dismisses the popup first. Cancel
 * then calls onFailed. Confirm reads the entered password and calls onSuccess with it, or onFailed
 * when it is null. The keyboard's back control only dismisses. The listener field is read at click
 * time, so it can be set any time before a tap.
 */
package com.obverex.dlexchange.widget.keybord;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obverex.dlexchange.R;

public class PopEnterPassword extends PopupWindow {
    private Activity mContext;
    private View mMenuView;
    private PasswordView pwdView;
    private OnPassWordListener passwordListener;

    public PopEnterPassword(Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.widget_keyboard_pop_enter_password, null);

        pwdView = (PasswordView) mMenuView.findViewById(R.id.pwd_view);
        pwdView.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, cancel and confirm just close the popup and nothing is
                // notified.
                dismiss();
                if (passwordListener != null) {
                    passwordListener.onFailed();
                }
            }
        });

        pwdView.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String password = pwdView.getStrPassword();
                // A non-null password goes to onSuccess even if it is empty, because only null
                // sends the flow to onFailed.
                if (password != null && passwordListener != null) {
                    passwordListener.onSuccess(password);
                } else if (passwordListener != null) {
                    passwordListener.onFailed();
                }
            }
        });

        pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither onSuccess nor onFailed fires here, so a caller waiting on the listener
                // gets no result when the user backs out this way.
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_add_ainm);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    public void setOnPassWordListener(OnPassWordListener passWordListener) {
        this.passwordListener = passWordListener;
    }

    public void setOnForgetPwdClickListener(View.OnClickListener listener) {
        // Replaces any click handler already on the forget-password text, and this code does not
        // dismiss the popup when it is tapped.
        pwdView.getTvForgetPwd().setOnClickListener(listener);
    }

    public interface OnPassWordListener {
        void onSuccess(String password);

        void onFailed();
    }
}
