/*
 * Drives the personal "mine" screen. start and updateData first ask the user repository whether
 * the user is logged in. If so, the chain fetches the user model, subscribes the user's websocket
 * channel and then loads the capital account password state. If not, it fires the logout
 * notification. The loading dialog opened before the user fetch stays up across both chained
 * requests and closes only when the capital request finishes or the user fetch fails. The user
 * model cached by that chain is what stopCheck later reads.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.MineApi;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.contract.MineContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.logout.LogoutManager;

import java.util.Map;

/**
 * describe 我的Presenter
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    private static final String TAG = MinePresenter.class.getSimpleName();
    private MineApi mMineApi;
    /**
     * Last user model from a successful getUserInfo; stopCheck reads its applyStatus and
     * registeredName, so that fetch must have completed before stopCheck is called.
     */
    private UserModel mUserModel;

    public MinePresenter(MineContract.View mView) {
        super(mView);
        mMineApi = RetrofitClient.create(MineApi.class);
    }

    @Override
    public void start() {
        checkUser();
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                boolean isLogin = false;
                // Login is judged only by the "result" entry being a non-empty string; a missing
                // key or an empty value counts as logged out.
                String rel = (String) map.get("result");
                if (!StringUtils.isNullOrEmpty(rel)) {
                    isLogin = true;
                }
                if (isLogin) {
                    // This dialog is dismissed later by getUserCapitalInfo's callbacks or by
                    // getUserInfo's error path, not by getUserInfo's success.
                    mView.showLoadingDialog();
                    getUserInfo(false);
                } else {
                    LogoutManager.getInstance().logoutNotify();
                }
            }
        });
    }

    @Override
    public void refreshInfo() {
        mView.showLoadingDialog();
        getUserInfo(false);
    }

    @Override
    public void updateData() {
        checkUser();
    }

    @Override
    public void clearData() {
        // Puts the view back in the logged-out state; showTip receives null as the "no user" case,
        // matching the model passed on success.
        mView.setLoginState(false);
        mView.showTip(null);
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(boolean isNeedLoad) {
        getData(UserRepository.getInstance().getUser(isNeedLoad), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                // The websocket subscription needs a client ID and is skipped without one, but the
                // capital info request and view updates run either way.
                if (mUserModel.clientID != null) {
                    WsApi.getInstance().subscribeUserSubscribe(mUserModel.clientID);
                }
                // Starts the second request of the chain; its callbacks close the dialog opened
                // before getUserInfo.
                getUserCapitalInfo();
                mView.setLoginState(true);
                mView.showTip(userModel);
            }

            @Override
            public void onError(final ErrorException e) {
                // On failure the capital request never starts, so the dialog must be closed here.
                mView.dismissLoadingDialog();
                mView.setLoginState(false);
            }
        });
    }

    /**
     * 获取资金账号密码信息
     */
    @Override
    public void getUserCapitalInfo() {
        getData(mMineApi.getUserID(buildRequestParams()), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(final ErrorException e) {
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // Passed to the view as-is; Map.get gives null when the server omits
                // "accountPassword".
                String pwdState = data.get("accountPassword");
                mView.getUserCapitalPwdStateSuccess(pwdState);

                mView.dismissLoadingDialog();
            }
        });
    }

    /***
     * 注册账号停止审核
     */
    @Override
    public void stopCheck(final String status) {
        // Only applyStatus "6" sends the request. Any other status shows a toast. Status "5"
        // reports the identity flag as failed (true, false), "4" the verification-method flag
        // (false, true), and other values report nothing more.
        if (!mUserModel.applyStatus.equals("6")) {
            mView.showToast(getContext().getString(R.string.two_step_keep_an_open));
            if (mUserModel.applyStatus.equals("5")) {//身份审核状态识别
                mView.stopCheckFailed(true, false);
            } else if (mUserModel.applyStatus.equals("4")) {//验证方式识别
                mView.stopCheckFailed(false, true);
            }
            return;
        }
        getData(mMineApi.stopCheck(buildRequestParams(mUserModel.registeredName, status)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                mView.showToast(getContext().getString(R.string.closed));
                mView.stopCheckSuccess();
            }

            @Override
            public void onError(ErrorException e) {
                mView.showToast(e.message);

                // On failure the reverted flag depends on the requested status, not on the cached
                // model: "4" gives (false, true), anything else, e.g. "5", gives (true, false).
                if ("4".equals(status)) {//验证方式识别
                    mView.stopCheckFailed(false, true);
                } else {//身份审核状态识别
                    mView.stopCheckFailed(true, false);
                }

            }
        });
    }

    /**
     * 重置验证方式（谷歌验证/短信验证）
     */
    @Override
    public void resetGoogleOrMessageCheck(String type, String code) {
        // Sends the reset type and verification code; only success is handled here, and it reuses
        // stopCheckSuccess to update the view.
        getData(mMineApi.resetCheck(buildRequestParams(type, code)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.stopCheckSuccess();
            }
        });
    }

}
