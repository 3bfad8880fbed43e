/*
 * Handles password recovery. sendCode asks the server to send a verification code to a mobile
 * number. resetPwd serialises the caller's form map to JSON and submits it. Only success is
 * handled in this class: each shows a tip toast, and resetPwd then tells the view the reset
 * finished. No state is kept between the two calls apart from the API proxy.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.LoginApi;
import com.obverex.dlexchange.contract.ModifyPwdContract;
import com.obverex.dlexchange.widget.Toast;

import java.util.Map;

/**
 * Description 找回/修改密码Presenter
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter {
    private final LoginApi mLoginApi;

    public ModifyPwdPresenter(ModifyPwdContract.View mView) {
        super(mView);
        mLoginApi = RetrofitClient.create(LoginApi.class);
    }

    @Override
    public void start() {

    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    @Override
    public void sendCode(final String mobile) {
        getData(mLoginApi.forgetPassword(buildRequestParams(mobile)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.showToast("验证码发送成功", Toast.Type.TIP);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param map data
     */
    @Override
    public void resetPwd(Map map) {
        // The map is sent unchanged as a Gson JSON string, so its keys must already be the names
        // the server expects.
        getData(mLoginApi.updateForgetPassword(buildRequestParams(new Gson().toJson(map))), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.showToast("修改成功，下次请使用新的密码登录", Toast.Type.TIP);
                mView.resetSucceed();
            }
        });
    }
}
