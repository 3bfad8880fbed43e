/*
 * Base for holder classes paired with a presenter. It keeps a context and an optional presenter,
 * shows a lazily created loading dialog, and shows toasts through the application context. On
 * error code 100 it shows a session-timeout toast and restarts from SplashActivity two seconds
 * later. Empty hooks are left for subclasses to override.
 */
package com.obverex.dlexchange.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.obverex.commonlibrary.app.LoadingDialog;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.view.activity.SplashActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

/**
 * Holder基类
 */

public abstract class BaseHolder<T extends BaseContract.BasePresenter> {

    private static final String TAG = "BaseHolder";

    private LoadingDialog mCommitLoadingDialog;

    protected Context mContext;

    protected T presenter;

    public BaseHolder(Context context) {
        this.mContext = context;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    public T getPresenter() {
        return presenter;
    }

    public void dismissLoadingDialog() {
        if (mCommitLoadingDialog != null) {
            mCommitLoadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (mCommitLoadingDialog == null) {
            // One dialog per holder, created on first use with the holder's context.
            mCommitLoadingDialog = new LoadingDialog(mContext);
        }
        mCommitLoadingDialog.show();
    }

    public void dealWithError(ErrorException e) {
        // The restart is delayed 2000 ms so the toast shows first. The restart happens only when
        // the context is an Activity; otherwise only the toast appears. new Handler() uses the
        // calling thread's Looper, so this must run on a thread that has one.
        if (e.code == 100) {
            // 提示登录
            showToast(mContext.getString(R.string.session_timeout));
            // 重启
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity) {
                        AppUtils.restartApplicationWithIntent((Activity) mContext,
                                new Intent(mContext, SplashActivity.class));
                    }
                }
            }, 2000);
        }
    }

    public void showToast(String toast, Toast.Type type) {
        Toast.makeText(mContext.getApplicationContext(), toast, Toast.LENGTH_SHORT, type).show();
    }

    public void showToast(String toast) {
        showToast(toast, Toast.Type.ERROR);
    }

    public void imageUpLoadSuccess() {
    }

    public void imageUpLoadSuccess(String imageUr) {
    }

    public void showMessageDialog(MessageModel messageModel) {
    }

    public void showMessageDialog(List<MessageModel> messageModel) {
    }

}
