/*
 * Like DefaultObserver but for raw responses: each emitted value goes straight to onSuccess with
 * no error-code check. Errors are logged, converted by ExceptionHandle and shown as a toast unless
 * onError(ErrorException) is overridden.
 */
package com.obverex.commonlibrary.network.http;

import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class DefaultObserver2<T> extends DisposableObserver<T> {
    private static final String TAG = "DefaultObserver";

    @Override
    public void onNext(T result) {
        // No unwrapping or code check; the subclass sees the value as emitted.
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d(TAG, e.toString());
        //获取一个自定义的异常类
        ErrorException errorException = ExceptionHandle.handleException(e);
        onError(errorException);
        e.printStackTrace();
    }

    public void onError(ErrorException e) {
        ToastUtils.showToast(e.message);
    }

    //子类进行业务逻辑的实现
    public abstract void onSuccess(T result);
}
