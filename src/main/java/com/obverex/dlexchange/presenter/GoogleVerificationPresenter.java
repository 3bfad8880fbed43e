/*
 * Sets up and confirms two-factor verification with a time-based one-time code. start loads the
 * user record. If the record carries a secret, the key URI is built locally; otherwise
 * startGoogleCheck asks the server for a new QR code and secret. finishGoogleCheck sends the code
 * the user typed, and resetGoogleCheck calls the same endpoint with only the registered name. All
 * three server calls need mUserModel with a registered name, so they do nothing until getUserInfo
 * has succeeded.
 */
package com.obverex.dlexchange.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.GoogleVerificationApi;
import com.obverex.dlexchange.contract.GoogleVerificationContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.widget.Toast;

import java.util.Map;

public class GoogleVerificationPresenter extends BasePresenter<GoogleVerificationContract.View>
        implements GoogleVerificationContract.Presenter {

    private GoogleVerificationApi mGoogleVerificationApi;

    /**
     * Set only by getUserInfo's success callback; the guards in the other methods read its
     * registered name.
     */
    private UserModel mUserModel;

    public GoogleVerificationPresenter(Context context, GoogleVerificationContract.View view) {
        super(view);
        mGoogleVerificationApi = RetrofitClient.create(GoogleVerificationApi.class);
    }

    @Override
    public void start() {
        getUserInfo();
    }

    private void getUserInfo() {
        // There is no onError override, so a failed load leaves mUserModel null and the later
        // actions do nothing.
        getData(UserRepository.getInstance().getUser(false), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                String qrCode = null;
                String secret = null;
                if (!StringUtils.isNullOrEmpty(userModel.secret)) {
                    secret = userModel.secret;
                    // With a stored secret no server round trip is made, and the view gets the
                    // same pair of values that googleCheckBegin would supply.
                    qrCode = "otpauth://totp/" + userModel.email + "?secret=" + secret;
                }
                // Both values are non-null exactly when the secret was non-empty, so this test
                // matches the one above.
                if (qrCode != null && secret != null) {
                    mView.googleCheckBeginSuccess(qrCode, secret);
                } else {
                    // mUserModel was assigned just above, so startGoogleCheck's guard passes
                    // whenever the record has a registered name.
                    startGoogleCheck();
                }
            }
        });
    }

    @Override
    public void startGoogleCheck() {
        if (mUserModel != null && mUserModel.registeredName != null) {
            mView.showLoadingDialog();
            getData(mGoogleVerificationApi.googleCheckBegin(buildRequestParams(mUserModel.registeredName)), new DefaultObserver<Map<String, String>>() {
                @Override
                public void onError(ErrorException e) {
                    mView.dismissLoadingDialog();
                    // Only error code 2 is shown to the user; any other error just closes the
                    // dialog.
                    if (e.code == 2) {
                        mView.showToast(e.message);
                    }
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    String qrCode = data.get("qrCode");
                    String secret = data.get("secret");
                    // Values are read under the keys "qrCode" and "secret", and a missing key
                    // passes null to the view.
                    mView.googleCheckBeginSuccess(qrCode, secret);
                    mView.dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void finishGoogleCheck(String secret) {
        // TextUtils.isEmpty rejects both null and an empty string before any request is made.
        if (TextUtils.isEmpty(secret)) {
            mView.showToast(getContext().getString(R.string.google_code_is_empty));
        } else {
            // Without a loaded user that has a registered name, a non-empty code is ignored with
            // no message.
            if (mUserModel != null && mUserModel.registeredName != null) {
                mView.showLoadingDialog();
                getData(mGoogleVerificationApi.googleCheckOver(buildRequestParams(mUserModel.registeredName, secret)), new DefaultObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ErrorException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.message);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        mView.dismissLoadingDialog();
                        // A negative "result" counts as rejection and the server's "message" is
                        // shown, while zero or above counts as success; the cast expects the
                        // number to arrive as a Double.
                        if ((double) (data.get("result")) < 0) {
                            String message = (String) data.get("message");
                            mView.showToast(message, Toast.Type.ERROR);
                        } else {
                            mView.showToast(getContext().getString(R.string.google_code_is_success));
                            mView.googleCheckSuccess();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void resetGoogleCheck() {
        if (mUserModel != null && mUserModel.registeredName != null) {
            // This uses the same googleCheckOver endpoint as finishGoogleCheck but sends no code,
            // shows no loading dialog, and treats any successful reply as a reset whatever its
            // content.
            getData(mGoogleVerificationApi.googleCheckOver(buildRequestParams(mUserModel.registeredName)), new DefaultObserver<Map<String, Object>>() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    mView.googleResetSuccess();
                }
            });
        }
    }
}
