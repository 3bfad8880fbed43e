/*
 * Sends the change-password form and requests verification codes for it through UserInfoApi,
 * wrapping each call in the loading dialog. Both requests close the dialog in their success and
 * error callbacks alike. Both override error handling to show only the server message. The view's
 * saveSuccess callback runs only after the success toast.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.ChangePasswordContract;
import com.obverex.dlexchange.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter{

    private final UserInfoApi mUserInfoApi;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    /**
     * Nothing is loaded on start; both requests are sent only when the view calls them.
     */
    @Override
    public void start() {

    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String verificationCode) {
        // The dialog opens before the body is built, so even when a JSON put only logs an
        // exception, the request is still sent and a callback later dismisses the dialog.
        mView.showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPwd",oldPwd);
            jsonObject.put("newPwd",newPwd);
            // The verification code goes under the key "code", next to the old and new passwords.
            jsonObject.put("code",verificationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mUserInfoApi.changePassword(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String bool) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.change_password_success), Toast.Type.TIP);
                mView.saveSuccess();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // This replaces the default onError, so the closed dialog and the raw e.message
                // toast are the user's only feedback.
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void sendVerificaitonCode() {
        mView.showLoadingDialog();
        // Sends no fields of its own, only the base request parameters.
        getData(mUserInfoApi.sendVerificationCode(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.verification_code_sent), Toast.Type.TIP);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

}
