/*
 * Unwraps CommonResult responses: a zero error code hands the data to the subclass's onSuccess,
 * and any other code is raised as an ErrorException. Errors are logged, converted by
 * ExceptionHandle and shown as a toast unless onError(ErrorException) is overridden.
 */
package com.obverex.commonlibrary.network.http;

import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class DefaultObserver<T> extends DisposableObserver<CommonResult<T>> {
    private static final String TAG = "DefaultObserver";

    @Override
    public final void onNext(CommonResult<T> result) {
        // Calls the Throwable overload, so server errors also go through logging and
        // ExceptionHandle.
        if (result.getErrorCode() != 0) {
            onError(new ErrorException(result.getErrorCode(), result.getErrorMsg()));
            return;
        }
        onSuccess(result.getData());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.d(TAG,e.toString());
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
