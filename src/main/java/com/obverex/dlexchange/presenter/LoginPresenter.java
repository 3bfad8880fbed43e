/*
 * Runs the login screen: it builds a captcha image URL for the view and validates the entered
 * fields. It then posts the login request through LoginApi and, on success, fetches the user
 * profile from UserRepository before reporting success. The remember-name choice lives in
 * isRemember, which is set by setLoginNameRemember or restored by getLastLoginName. That flag is
 * saved with the user name as JSON under "lastLoginName" just before each login request. start
 * restores the saved name and loads a first captcha, and a failed login loads a new one.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.LoginApi;
import com.obverex.dlexchange.contract.LoginContract;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.order.OrderRepository;
import com.obverex.dlexchange.datarepository.trade.TradeRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.relogin.ReLoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * saveLoginName reads this flag, so it must be set before login is called to take effect.
     */
    private boolean isRemember;

    private LoginApi mLoginApi;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        mLoginApi = RetrofitClient.create(LoginApi.class);
    }

    @Override
    public void getVerificationCode() {
        // The d parameter is the current time in milliseconds, so each call produces a different
        // URL for the view to load.
        StringBuilder url = new StringBuilder();
        url.append("http://203.0.113.10:60401");
        url.append("/");
        url.append("dalExchange");
        url.append("/");
        url.append("captcha");
        url.append("?");
        url.append("d");
        url.append("=");
        url.append(System.currentTimeMillis());

        Log.d(TAG, "getVerificationCode: " + url.toString());
        mView.loadVerificationCode(url.toString());
    }


    @Override
    public void login(final String userName, String password, UserType userType) {
        // The checks run in order and stop at the first empty field. The third test looks at
        // userType's name and reports it with the verification-code-empty message.
        if (TextUtils.isEmpty(userName)) {
            mView.showToast(getContext().getResources().getString(R.string.user_name_is_empty));
        } else if (TextUtils.isEmpty(password)) {
            mView.showToast(getContext().getResources().getString(R.string.password_is_empty));
        } else if (TextUtils.isEmpty(userType.getName())) {
            mView.showToast(getContext().getResources().getString(R.string.verification_code_is_empty));
        } else {
            //保存登录用户名
            saveLoginName(userName);

            // Because saveLoginName has already run, the name and flag stay stored even if the
            // request below fails. The dialog opened here is closed in both the error callback and
            // the profile callbacks.
            mView.showLoadingDialog();

            try {
                JSONObject paramsIn = new JSONObject();
                paramsIn.put("userName", userName);
                // Only the EncryptUtils.md5Encrypt digest of the password is placed in the body.
                paramsIn.put("password", EncryptUtils.md5Encrypt(password));

                JSONObject extendsParams = new JSONObject();

                extendsParams.put("isTrader", String.valueOf(userType.getId()));

                // The extends entry is the nested object serialised to a string, so isTrader,
                // carrying userType's id, reaches the server as JSON text inside a string field.
                paramsIn.put("extends", extendsParams.toString());

                getData(mLoginApi.login(paramsIn.toString()), new DefaultObserver<String>() {
                    @Override
                    public void onError(ErrorException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.message);
                        // After a failed attempt, a new captcha URL is sent to the view.
                        getVerificationCode();
                    }

                    @Override
                    public void onSuccess(String map) {
                        // Login success alone does not end the flow; the dialog stays open until
                        // the profile request finishes.
                        getUserInfo();
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearData() {
        UserRepository.getInstance().deleteUserInfo();
    }

    @Override
    public void start() {
        getLastLoginName();
        getVerificationCode();
    }


    @Override
    public void setLoginNameRemember(boolean isRemember) {
        this.isRemember = isRemember;
    }

    private void getUserInfo() {
        getData(UserRepository.getInstance().getUser(false), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                // ReLoginManager is notified before the view receives the user.
                ReLoginManager.getInstance().reLoginNotify();
                mView.dismissLoadingDialog();
                mView.loginSuccess(userModel);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

    private void subscribeBusinessReturn(String userId) {
        TradeRepository.getInstance().subscribeTradeReturn(userId);
        OrderRepository.getInstance().subscribeOrderReturn(userId);
        CapitalRepository.getInstance().subscribeCapitalReturn(userId);
    }

    /**
     * 获取最后一次登录的用户名
     */
    @Override
    public void getLastLoginName() {
        String lastLoginInfo = PreferencesUtils.getString(getContext(), "lastLoginName");
        // Nothing is shown when no preference exists. When the flag is false the view gets an
        // empty name, and a malformed stored value only logs the JSONException.
        try {
            if (lastLoginInfo != null) {
                JSONObject jsonObject = new JSONObject(lastLoginInfo);
                isRemember = jsonObject.getBoolean("isRemember");
                String userName = isRemember ? jsonObject.getString("userName") : "";
                mView.showLastLoginInfo(userName, "", isRemember);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存登录名和勾选状态
     */
    private void saveLoginName(String userName) {
        // isRemember is stored even when false, and the name is written in both cases;
        // getLastLoginName hides the name when the flag is off.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isRemember", isRemember);
            jsonObject.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferencesUtils.putString(getContext(), "lastLoginName", jsonObject.toString());
    }
}
