/*
 * Drives the login-password reset screen. On start it loads the user through UserRepository and
 * gives the view an address. sendEmailCode asks the server for a verification code. resetLoginPwd
 * submits the email, an MD5 digest of the new password and that code. Both requests show the
 * loading dialog first and dismiss it on success and on error, and after a successful reset the
 * view is told only after a two-second delay.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.FindLoginPwdApi;
import com.obverex.dlexchange.contract.SetLoginPassWordContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetLoginPassWordPresenter extends BasePresenter<SetLoginPassWordContract.View> implements SetLoginPassWordContract
        .Presenter {

    /**
     * Retrofit proxy for the password-recovery endpoints, created once per presenter and used by
     * both sendEmailCode and resetLoginPwd.
     */
    private FindLoginPwdApi mFindLoginPwdApi = RetrofitClient.create(FindLoginPwdApi.class);

    /**
     * Last user loaded by getUserInfo; it stays null until that request succeeds.
     */
    private UserModel mUserModel;

    public SetLoginPassWordPresenter(SetLoginPassWordContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Runs after the base start, so the user lookup begins as soon as the screen starts.
        getUserInfo();
    }

    private void getUserInfo(){
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                // Passes the user's email only when both the model and its mobilePhone are
                // non-null; otherwise it passes a single space, so the view never receives null.
                mView.setUserInfo(mUserModel != null && mUserModel.mobilePhone != null ?
                        mUserModel.email : " ");
            }
        });
    }

    @Override
    public void sendEmailCode(String registeredName) {
        mView.showLoadingDialog();
        getData(mFindLoginPwdApi.sendEmailCode(buildRequestParams(registeredName)), new
                DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.emailCodeSendSuccess();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void resetLoginPwd(String email, String password, String verificationCode) {
        mView.showLoadingDialog();
        getData(mFindLoginPwdApi.resetPassWord(buildRequestParams(email,
                EncryptUtils.md5Encrypt(password), verificationCode)), new
                DefaultObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.reset_password_success));
                // The two-second delay leaves the success toast on screen before the view moves on
                // through resetLoginPwdSuccess.
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mView.resetLoginPwdSuccess();
                            }
                        });
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // Shows the message carried by the ErrorException as-is.
                mView.showToast(e.message);
            }
        });
    }
}
