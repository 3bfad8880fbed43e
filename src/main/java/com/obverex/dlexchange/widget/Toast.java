/*
 * Shows centred messages with an icon above the text, using one platform toast and one inflated
 * text view held in static fields and shared by every instance. The first construction inflates
 * the layout with its context. Each later construction reuses that view and replaces its text, its
 * top icon (the tip icon for TIP, the error icon otherwise) and the duration, so a new message
 * overwrites the current one instead of queueing. Callers build with makeText and then call show.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obverex.dlexchange.R;

public class Toast {
    /**
     * These values match the platform toast's short and long constants and are passed straight to
     * setDuration.
     */
    public final static int LENGTH_SHORT = 0x00;

    public final static int LENGTH_LONG = 0x01;

    private static android.widget.Toast mToast;
    private static TextView mToastTextView;

    public enum Type{
        ERROR, TIP
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration, Type.ERROR);
    }

    public static Toast makeText(Context context, CharSequence text, int duration, Type tipType) {
        return new Toast(context, text, duration, tipType);
    }

    private Toast(Context context, CharSequence text, int duration, Type tipType) {
        if (mToast == null) {
            mToastTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.toast, null);
            mToast = new android.widget.Toast(context);
            mToast.setView(mToastTextView);
        }

        mToastTextView.setText(text);

        if (tipType == Type.TIP) {
            Drawable top = context.getResources().getDrawable(R.drawable.ic_toast_tip);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            mToastTextView.setCompoundDrawables(null, top,null,null);
        } else {
            Drawable top = context.getResources().getDrawable(R.drawable.ic_common_error);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            mToastTextView.setCompoundDrawables(null, top,null,null);
        }

        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

}
