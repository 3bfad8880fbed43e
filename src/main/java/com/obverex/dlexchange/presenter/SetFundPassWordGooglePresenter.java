/*
 * Sets the fund password for a user verified by a Google code. start() loads the current user into
 * mUserModel, and setFundPwd later reads that user's email to build the request. The fund password
 * is sent as an MD5 digest from EncryptUtils, together with the code and its type. Success and
 * failure both reach the view through toasts and the setFundPwdSuccess or setFundPwdFailed
 * callbacks.
 */
package com.obverex.dlexchange.presenter;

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

import java.util.concurrent.TimeUnit;

public class SetFundPassWordGooglePresenter extends BasePresenter<SetFundPassWordContract.View> implements SetFundPassWordContract.Presenter {
    private SetFundPassWordApi mSetFundPassWordApi = RetrofitClient.create(SetFundPassWordApi.class);
    private TwoStepSMSVerifySendCodeApi mTwoStepSMSVerifySendCodeApi = RetrofitClient.create(TwoStepSMSVerifySendCodeApi.class);

    /**
     * Filled asynchronously by getUserInfo; it stays null until the first fetch succeeds, and a
     * failed fetch leaves it unchanged.
     */
    private UserModel mUserModel;

    public SetFundPassWordGooglePresenter(SetFundPassWordContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getUserInfo();
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
            }
        });
    }

    @Override
    public void sendSms(String phoneCode) {

    }

    @Override
    public void CheckOverSMS(String SMS, String phoneNum) {

    }

    @Override
    public void setFundPwd(String verificationCode, String verificationType, String fundPwd) {
        // The checks run in order: a null or empty code fails before the user is looked at, so no
        // request is sent.
        if (StringUtils.isNullOrEmpty(verificationCode)) {
            mView.showToast(getContext().getString(R.string.google_code_is_empty));
            mView.setFundPwdFailed();
        } else if (mUserModel == null) {
            mView.showToast(getContext().getString(R.string.current_user_info_not_found));
            getUserInfo();
            mView.setFundPwdFailed();
        } else {
            mView.showLoadingDialog();
            getData(mSetFundPassWordApi.setFundPwd(buildRequestParams(mUserModel.email, verificationCode, verificationType, EncryptUtils.md5Encrypt(fundPwd))), new DefaultObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    mView.dismissLoadingDialog();
                    mView.showToast(getContext().getString(R.string.set_capital_password_successful), Toast.Type.TIP);
                    // The success callback fires once, two seconds after the toast; the returned
                    // Disposable is not kept, so nothing here cancels it.
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mView.setFundPwdSuccess();
                        }
                    });
                }

                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    // The server's error message is shown as is, and the view is then told the
                    // attempt failed.
                    mView.showToast(e.message);
                    mView.setFundPwdFailed();
                }
            });
        }
    }
}
