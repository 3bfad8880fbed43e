/*
 * Presenter for a screen that sets the fund password after SMS verification of the user's phone.
 * start loads the current user through UserRepository and caches it in mUserModel, which
 * CheckOverSMS and setFundPwd read for registeredName. When the cache is still null, those two
 * methods show a toast, request the user again and send nothing. The flow runs sendSms to request
 * a code, then CheckOverSMS to verify it, then setFundPwd to submit an MD5 hash of the new
 * password. Each method reports its outcome back through the view.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.SetFundPassWordApi;
import com.obverex.dlexchange.api.TwoStepSMSVerifySendCodeApi;
import com.obverex.dlexchange.contract.SetFundPassWordContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SetFundPassWordPhonePresenter extends BasePresenter<SetFundPassWordContract.View> implements SetFundPassWordContract.Presenter {
    /**
     * Both Retrofit service proxies are built once, when the presenter is constructed.
     */
    private SetFundPassWordApi mSetFundPassWordApi = RetrofitClient.create(SetFundPassWordApi.class);
    private TwoStepSMSVerifySendCodeApi mTwoStepSMSVerifySendCodeApi = RetrofitClient.create(TwoStepSMSVerifySendCodeApi.class);

    /**
     * Null until getUserInfo succeeds. Every request that needs registeredName checks it first.
     */
    private UserModel mUserModel;

    public SetFundPassWordPhonePresenter(SetFundPassWordContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getUserInfo();
    }

    /**
     * On success it caches the user and shows its mobile phone, falling back to a single space
     * when the user or the number is null.
     */
    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                mView.setUserInfo((mUserModel != null && mUserModel.mobilePhone != null) ? mUserModel.mobilePhone : " ");
            }
        });
    }

    @Override
    public void sendSms(String phoneCode) {
        // A null or empty phone code only shows a toast; no request is made.
        if (TextUtils.isEmpty(phoneCode)) {
            mView.showToast(getContext().getString(R.string.phone_number_empty));
        } else {
            // onError is overridden so the server's message is shown as the toast text.
            getData(mTwoStepSMSVerifySendCodeApi.sendSMSVerifyCode(buildRequestParams(phoneCode)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    mView.showToast(getContext().getString(R.string.send_sms_success), Toast.Type.TIP);
                }

                @Override
                public void onError(ErrorException e) {
                    mView.showToast(e.message);
                }
            });
        }
    }

    @Override
    public void CheckOverSMS(String SMS, String phoneNum) {
        // Without a cached user there is no registeredName to send, so it refetches and returns.
        // The user must retry once the reload finishes.
        if (mUserModel == null) {
            mView.showToast(getContext().getString(R.string.current_user_info_not_found));
            getUserInfo();
            return;
        }
        getData(mSetFundPassWordApi.setFundSMSCheckOver(buildRequestParams(SMS, mUserModel.registeredName, phoneNum)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                mView.smsCheckOverOk();
            }

            @Override
            public void onError(ErrorException e) {
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void setFundPwd(String verificationCode, String verificationType, String fundPwd) {
        // Every failure branch calls setFundPwdFailed, so the view hears of the failure even when
        // no request was sent.
        if (StringUtils.isNullOrEmpty(verificationCode)) {
            mView.showToast(getContext().getString(R.string.sms_code_error_tip));

            mView.setFundPwdFailed();
        } else if (mUserModel == null) {
            mView.showToast(getContext().getString(R.string.current_user_info_not_found));
            getUserInfo();
            mView.setFundPwdFailed();
        } else {
            mView.showLoadingDialog();
            // Only the MD5 hash of fundPwd leaves the device. fundPwd itself is not checked for
            // empty here.
            getData(mSetFundPassWordApi.setFundPwd(buildRequestParams(mUserModel.registeredName, verificationCode, verificationType, EncryptUtils.md5Encrypt(fundPwd))), new DefaultObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    mView.dismissLoadingDialog();
                    mView.showToast(getContext().getString(R.string.set_capital_password_successful), Toast.Type.TIP);
                    // setFundPwdSuccess fires two seconds after the success toast, not at once.
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mView.setFundPwdSuccess();
                        }
                    });
                }

                @Override
                public void onError(ErrorException e) {
                    // The loading dialog is dismissed before the failure is reported, matching the
                    // success path.
                    mView.dismissLoadingDialog();
                    mView.setFundPwdFailed();
                    mView.showToast(e.message);
                }
            });
        }
    }
}
