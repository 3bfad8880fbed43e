/*
 * Handles password recovery: it asks the server to email a verification code, then checks the new
 * password locally before requesting the reset. Each failed check shows one string-resource toast
 * and returns, so only the first problem is reported and nothing is sent. The reset request
 * carries the MD5 digest of the confirmed password, not the plain text.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.FindLoginPwdApi;
import com.obverex.dlexchange.contract.FindLoginPwdContract;

/**
 * 找回登录密码逻辑层
 */
public class FindLoginPwdPresenter extends BasePresenter<FindLoginPwdContract.View> implements FindLoginPwdContract.Presenter {

    private FindLoginPwdApi mFindLoginPwdApi;
    public FindLoginPwdPresenter(FindLoginPwdContract.View view) {
        super(view);
        mFindLoginPwdApi = RetrofitClient.create(FindLoginPwdApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendEmailCode(String registeredName) {
        // Any successful response counts as sent; the returned string is not inspected.
        getData(mFindLoginPwdApi.sendEmailCode(buildRequestParams(registeredName)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.emailCodeSendSuccess();
            }
        });
    }

    @Override
    public void resetLoginPwd(String registeredName, String password, String confirmPwd, String validate) {
        // Trimming makes a whitespace-only value count as empty, but the untrimmed values are what
        // get compared and sent later.
        if(TextUtils.isEmpty(password.trim())){
            mView.showToast(getContext().getResources().getString(R.string.login_password_is_empty));
            return;
        }

        if(TextUtils.isEmpty(confirmPwd.trim())){
            mView.showToast(getContext().getResources().getString(R.string.confirm_password_is_empty));
            return;
        }

        // Requires 6 to 20 characters with at least one digit, one uppercase and one lowercase
        // letter, and none of the listed symbols, spaces or newlines. For example, "Abc123"
        // passes, while "abc123" fails for lack of an uppercase letter. Only confirmPwd is tested
        // here, but the equality check below holds password to the same rule.
        if(!AppUtils.isMatch(confirmPwd, "(?=^.{6,20}$)(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?!.*[!@#$%^&*? ])(?!.*\\n).*$")){
            mView.showToast(getContext().getResources().getString(R.string.login_password_illegal));
            return;
        }

        if(!confirmPwd.equals(password)){
            mView.showToast(getContext().getResources().getString(R.string.password_inconformity));
            return;
        }

        // The code is not trimmed, so a value of only spaces gets through.
        if(TextUtils.isEmpty(validate)){
            mView.showToast(getContext().getResources().getString(R.string.input_verification_code));
            return;
        }

        getData(mFindLoginPwdApi.resetPassWord(buildRequestParams(registeredName, EncryptUtils.md5Encrypt(confirmPwd), validate)), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.showToast(getContext().getString(R.string.reset_password_success));
            }

            // Overrides the error path so the toast shows the message carried by the
            // ErrorException.
            @Override
            public void onError(ErrorException e) {
                mView.showToast(e.message);
            }
        });
    }
}
