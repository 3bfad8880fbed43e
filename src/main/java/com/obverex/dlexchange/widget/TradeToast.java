/*
 * Builds a toast with a title and a message, stretched across the top of the screen with the app's
 * own window animation, and shows it from the main thread or a worker thread. makeText decides
 * whether a worker thread needs a Looper prepared and records that in mLoop. show then runs that
 * Looper until the toast is gone, blocking the caller meanwhile.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obverex.dlexchange.R;

import java.lang.reflect.Field;

public class TradeToast {
    private android.widget.Toast mToast;
    private boolean mLoop;

    public static TradeToast makeText(Context context, CharSequence title, CharSequence message, int duration) {

        TradeToast result;

        // The main thread is recognised only by its name, "main".
        String threadName = Thread.currentThread().getName();

        if ("main".equals(threadName)) {
            result = new TradeToast(context, title, message, duration);
        } else {
            // A toast can only be created on a thread with a Looper. Looper.prepare throws if this
            // thread already has one, so it is prepared (and looped by show) only when the thread
            // has none.
            boolean prepare = Looper.myLooper() == null;
            if (prepare) {
                Looper.prepare();
            }
            result = new TradeToast(context, title, message, duration);
            result.mLoop = prepare;
        }

        return result;
    }

    private TradeToast(Context context, CharSequence title, CharSequence message, int duration) {
        final View v = LayoutInflater.from(context).inflate(R.layout.toast_trade, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(message);

        mToast = new android.widget.Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
        // Top gravity with horizontal fill stretches the toast across the screen width, and the
        // negative y offset moves it 60 pixels up.
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, -60);

        // The window animation is set by reflection on the toast's internal mTN.mParams layout
        // parameters. If those fields are absent, the exception is printed and the default
        // animation stays.
        try {
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof android.view.WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = R.style.toastAnimation;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        if (mToast != null) {
            if (mToast != null) {

                String threadName = Thread.currentThread().getName();

                if ("main".equals(threadName)) {
                    mToast.show();
                } else {
                    mToast.show();
                    // 非主线程中需要运行Looper才能显示
                    if (mLoop) {
                        // Quits the looper once the toast has hidden (a long toast shows 3.5 s, a short one 2 s),
                        // so the thread goes on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Looper.myLooper().quitSafely();
                            }
                        }, mToast.getDuration() == android.widget.Toast.LENGTH_LONG ? 4500 : 3000);
                        // This blocks the thread until the delayed quit runs: 4500 ms after a long
                        // toast, 3000 ms otherwise.
                        Looper.loop();
                    }
                }

            }
        }
    }

    /**
     * Only fields declared on the object's exact class are searched, not its superclasses, and
     * private ones are opened with setAccessible. A missing field throws NoSuchFieldException to
     * the caller.
     */
    private static Object getField(Object object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Field field;
        Class<?> clazz = object.getClass();
        field = clazz.getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        } else {
            return null;
        }
    }

}
