/*
 * Validates an old, new and confirm password triple for a password change and, once every check
 * passes, sends MD5 hashes of the old and new passwords to the reset endpoint. On success it shows
 * a toast and tells the view the reset is done.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.ResetLoginPwdApi;
import com.obverex.dlexchange.contract.ResetLoginContract;

import java.util.Map;

public class ResetLoginPresenter extends BasePresenter<ResetLoginContract.View> implements ResetLoginContract.Presenter {

    private ResetLoginPwdApi mResetLoginPwdApi = RetrofitClient.create(ResetLoginPwdApi.class);

    public ResetLoginPresenter(ResetLoginContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void resetLoginPwd(String oldPassWord, String newPassWord, String newPassWordConfirm) {
        // Checks run in order and stop at the first failure, so only one toast shows. Arguments
        // must be non-null because trim() is called on each; trimming affects only the emptiness
        // tests, and the untrimmed values are matched and hashed.
        if (TextUtils.isEmpty(oldPassWord.trim())) {
            mView.showToast(getContext().getResources().getString(R.string.original_password_is_empty));
        } else if (TextUtils.isEmpty(newPassWord.trim())) {
            mView.showToast(getContext().getResources().getString(R.string.new_password_is_empty));
        } else if (TextUtils.isEmpty(newPassWordConfirm.trim())) {
            mView.showToast(getContext().getResources().getString(R.string.confirm_password_is_empty));
        }else if (!AppUtils.isMatch(newPassWord, "(?=^.{6,20}$)(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?!.*[!@#$%^&*? ])(?!.*\\n).*$")) {
            mView.showToast(getContext().getResources().getString(R.string.login_password_illegal));
        } else if (!newPassWordConfirm.equals(newPassWord)) {
            mView.showToast(getContext().getResources().getString(R.string.password_inconformity));
        } else {
            // The confirm value is hashed as the new password; the equality check above guarantees
            // it equals newPassWord here.
            getData(mResetLoginPwdApi.resetLoginPwd(buildRequestParams(EncryptUtils.md5Encrypt(oldPassWord), EncryptUtils.md5Encrypt(newPassWordConfirm))), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    mView.showToast(getContext().getString(R.string.reset_password_success));
                    mView.resetLoginPwdSuccess();
                }
            });
        }
    }

}
