/*
 * Drives the SMS two-step verification screen: start caches the current user, sendSMSCode requests
 * a code, and openSMSVerify submits it. Both actions choose one of two endpoints by state, where
 * "1" takes one path and any other value, null included, takes the other. On the "1" path,
 * openSMSVerify needs the cached user's email, so a user fetch must have succeeded first. Every
 * request shows a loading dialog and dismisses it on success, on error or on an early return.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TwoStepSMSVerifySendCodeApi;
import com.obverex.dlexchange.contract.TwoStepVerifySendSMSCodeContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;

import java.util.Map;

public class TwoStepVerifySMSCodePresenter extends BasePresenter<TwoStepVerifySendSMSCodeContract.View>
                                            implements TwoStepVerifySendSMSCodeContract.Presenter{

    private TwoStepSMSVerifySendCodeApi mTwoStepSMSVerifySendCodeApi;
    private UserModel mUserModel;

    public TwoStepVerifySMSCodePresenter(TwoStepVerifySendSMSCodeContract.View view) {
        super(view);
        mView = view;
        // Registers this presenter with the view so the view can call back into it.
        mView.setPresenter(this);
        mTwoStepSMSVerifySendCodeApi = RetrofitClient.create(TwoStepSMSVerifySendCodeApi.class);
    }


    @Override
    public void start() {
        getUserInfo();
    }

    private void getUserInfo() {
        // No error handler is overridden here, so a failed fetch leaves mUserModel unchanged.
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
            }
        });
    }

    @Override
    public void sendSMSCode(String phone, String state) {
        mView.showLoadingDialog();
        // The two branches differ only in the endpoint called; both handle success and error the
        // same way.
        if("1".equals(state)){
            getData(mTwoStepSMSVerifySendCodeApi.sendSMSCode(buildRequestParams(phone)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String,String> data) {
                    mView.dismissLoadingDialog();
                    mView.sendSuccess();
                }

                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    mView.showToast(e.message);
                }
            });
        }else{
            getData(mTwoStepSMSVerifySendCodeApi.sendSMSVerifyCode(buildRequestParams(phone)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    mView.showToast(e.message);
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    mView.dismissLoadingDialog();
                    mView.sendSuccess();
                }
            });
        }
    }

    @Override
    public void openSMSVerify(String verificationType, String verificationCode, String state, String phone) {
        mView.showLoadingDialog();
        if("1".equals(state)){
            // The check request needs the user's email; if no user is cached yet, the fetch is
            // started again and the user must submit again once it has succeeded.
            if(mUserModel == null){
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.current_user_info_not_found));
                getUserInfo();
                return;
            }
            getData(mTwoStepSMSVerifySendCodeApi.smsCodeCheck(buildRequestParams(verificationCode, mUserModel.email, phone)), new DefaultObserver<String>() {

                @Override
                public void onSuccess(String code) {
                    mView.dismissLoadingDialog();
                    // Success requires the response text to be exactly 2 wrapped in quote
                    // characters; any other text, a bare 2 included, is shown to the user as a
                    // toast.
                    if(code.equals("\"2\"")){
                        mView.openedSuccess();
                    }else{
                        mView.showToast(code);
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    mView.showToast(e.message);
                }
            });

        }else{
            // This path sends only the verification type and code, with no user data, and any
            // successful response is treated as opened.
            getData(mTwoStepSMSVerifySendCodeApi.openSMSVerify(buildRequestParams(verificationType, verificationCode)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    mView.showToast(e.message);
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    mView.dismissLoadingDialog();
                    mView.openedSuccess();
                }
            });
        }

    }
}
