/*
 * Delays searches on the Handler's looper thread so that only the last keyword of a typing burst
 * reaches the listener.
 */
package com.obverex.dlexchange.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 搜索输入防抖：输入停止 500ms 后才把最后的关键字交给监听者，连续输入只搜索一次。
 */
public class SearchFilter extends Handler {
    private static final int MSG_SEARCH = 1;
    private static final long DELAY_MS = 500;

    private IFinishListener mListener;

    public SearchFilter(Looper looper) {
        super(looper);
    }

    public void setListener(IFinishListener listener) {
        this.mListener = listener;
    }

    public void optionSearch(String keyword) {
        // Removing the pending message restarts the wait: typing a, ab, abc within 500 ms each
        // gives one call with abc.
        removeMessages(MSG_SEARCH);
        sendMessageDelayed(obtainMessage(MSG_SEARCH, keyword), DELAY_MS);
    }

    @Override
    public void handleMessage(Message msg) {
        // With no listener set, the keyword is dropped when the delay ends.
        if (msg.what == MSG_SEARCH && mListener != null) {
            mListener.getKeyword((String) msg.obj);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
