/*
 * Turns Android CountDownTimer ticks into SpannableString labels for an SMS resend control and
 * hands them to a registered listener. Each tick formats the remaining whole seconds into a
 * template, and on finish the listener gets the resend prompt instead. Both strings come from the
 * constructor or fall back to string resources. The listener can be set after construction; while
 * none is set, the text built on each tick is discarded.
 */
package com.obverex.dlexchange.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;

import com.obverex.dlexchange.R;

public class SendSMSCountDownTimer extends CountDownTimer {

    private static final String TAG = SendSMSCountDownTimer.class.getSimpleName();
    private Context mContext;
    private String mResendTimeStr;
    private String mResendStr;
    private CountDownListener mCountDownListener;

    /**
     * Passes null for both strings, so both string-resource fallbacks are used.
     */
    public SendSMSCountDownTimer(Context context, long millisInFuture, long countDownInterval) {
        this(context, millisInFuture, countDownInterval, null, null);
    }

    public SendSMSCountDownTimer(Context context, long millisInFuture, long countDownInterval, String resendTimeStr, String resendStr) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        // A null or empty argument is replaced by a resource string, so mResendTimeStr and
        // mResendStr are always set after construction.
        if (!TextUtils.isEmpty(resendTimeStr)) {
            mResendTimeStr = resendTimeStr;
        } else {
            mResendTimeStr = mContext.getResources().getString(R.string.send_sms_in_time);
        }
        if (!TextUtils.isEmpty(resendStr)) {
            mResendStr = resendStr;
        } else {
            mResendStr = mContext.getResources().getString(R.string.not_get_sms_code);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        changeText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        resetText();
    }

    public void changeText(long millisUntilFinished) {
        // Integer division truncates: 59,999 ms remaining formats as 59, and any value under 1,000
        // ms formats as 0. The template needs a placeholder that accepts a long, such as %d.
        String str = String.format(mResendTimeStr, millisUntilFinished / 1000);

        SpannableString spannableString = new SpannableString(str);
        // The listener is optional; without one, the formatted text is dropped.
        if (mCountDownListener != null) {
            mCountDownListener.onChange(spannableString);
        }
    }

    public void resetText() {
        SpannableString spannableString = new SpannableString(mResendStr);
        if (mCountDownListener != null) {
            mCountDownListener.onReset(spannableString);
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        mCountDownListener = countDownListener;
    }

    public interface CountDownListener {
        void onChange(SpannableString spannableString);

        void onReset(SpannableString spannableString);
    }
}
