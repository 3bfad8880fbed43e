/*
 * Drives the user settings screen. It loads the current user and personal information, saves the
 * message switch, stops validation, checks in, logs out, and measures or clears the app cache. The
 * cached mUserModel, filled by getUserInfo, must be present before saveUserSetting runs and
 * supplies its registered name. switchString holds the last known switch value so a failed save
 * can put the toggle back. clientApplyModel, filled by getInformation, is what checkIn updates
 * locally after a successful check-in. Logging out clears local login state whether the server
 * call succeeds or fails.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.api.UserSettingApi;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.contract.UserSettingContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CreditRatingModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.FileUtils;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.widget.Toast;

import java.io.File;
import java.util.Map;

public class UserSettingPresenter extends BasePresenter<UserSettingContract.View> implements UserSettingContract.Presenter {

    private static final String TAG = UserSettingPresenter.class.getSimpleName();

    private UserSettingApi mUserSettingApi = RetrofitClient.create(UserSettingApi.class);
    private UserInfoApi mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    private UserModel mUserModel;
    /**
     * Last known message switch value, where "1" means on; any other value, including the "0"
     * default, is shown as off.
     */
    String switchString;

    public UserSettingPresenter(UserSettingContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // If the user has not arrived yet, mUserModel is still null here, so the switch is first
        // drawn from "0" and redrawn in getUserInfo's callback.
        getUserInfo();
        switchString = mUserModel != null && mUserModel.messageSwitch != null ? mUserModel.messageSwitch : "0";
        mView.initSwitch("1".equals(switchString));
        getInformation();
    }

    /**
     * 请求用户信息
     */
    private void getUserInfo() {
        // The call passes true to the repository. The returned user replaces mUserModel, and a
        // missing messageSwitch counts as "0".
        getData(UserRepository.getInstance().getUser(true), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mUserModel = userModel;
                switchString = userModel != null && userModel.messageSwitch != null ? userModel.messageSwitch : "0";
                mView.initSwitch("1".equals(switchString));
            }
        });
    }
    /**
     * 获取个人信息
     * */
    private ClientApplyModel clientApplyModel;
    /**
     * The loaded model is kept in clientApplyModel for checkIn. Errors are swallowed, which leaves
     * both the view and the field unchanged.
     */
    public void getInformation(){
        getData(mUserInfoApi.getUserInfo(buildRequestParams()), new DefaultObserver<ClientApplyModel>() {
            @Override
            public void onSuccess(ClientApplyModel model) {
                clientApplyModel = model;
                mView.setUserInfo(model);
            }

            @Override
            public void onError(ErrorException e) {
            }
        });
    }

    /**
     * 保存用户的消息设置
     *
     * @param sound         行情通知
     * @param notification  状态通知
     * @param messageSwitch 消息通知
     * @param isOpen        开启还是关闭
     */
    @Override
    public void saveUserSetting(final String sound, final String notification, final String messageSwitch, final boolean isOpen) {
        // If no user or registered name has been loaded, no request is made and only the
        // not-logged-in toast appears.
        if (mUserModel == null || mUserModel.registeredName == null) {
            mView.showToast(getContext().getString(R.string.not_login));
            return;
        }
        mView.showLoadingDialog();
        getData(mUserSettingApi.saveUserSetting(buildRequestParams(mUserModel.registeredName, sound, notification, messageSwitch)),
                new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onError(ErrorException e) {
                        // The toggle is reset from switchString, which this method never changes,
                        // so it returns to the last loaded state.
                        mView.dismissLoadingDialog();
                        //请求失败，设置回最初的状态
                        mView.resetUserSetting("1".equals(switchString));
                        mView.showToast(e.message);
                    }

                    @Override
                    public void onSuccess(Map<String, String> map) {
                        mView.dismissLoadingDialog();
                        mView.saveUserSettingSuccess(isOpen);
                        // The new value is written into the shared user model and saved through
                        // the repository, so later reads of mUserModel see it.
                        mUserModel.messageSwitch = messageSwitch;
                        UserRepository.getInstance().updateUser(mUserModel);
                    }
                });
    }

    /**
     * 截止验货
     *
     * @param registeredName
     * @param status
     */
    @Override
    public void stopValidation(String registeredName, String status) {
        // The request takes the name from the registeredName argument.
        mView.showLoadingDialog();
        getData(mUserSettingApi.stopCheck(buildRequestParams(registeredName, status)),
                new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onError(ErrorException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.message);
                    }

                    @Override
                    public void onSuccess(Map<String, String> map) {
                        mView.dismissLoadingDialog();
                        mView.stopValidationSuccess();
                    }
                });
    }

    /**
     * 退出登录
     */
    @Override
    public void logOut() {
        mView.showLoadingDialog();
        // The success and error branches run the same teardown, so the user is logged out locally
        // even when the server request fails.
        getData(mUserSettingApi.logout(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                // The login flag and both role values are reset first. Then the local client id is
                // cleared, logout listeners are notified and the user's socket subscription is
                // dropped, and the view is told last.
                PreferencesUtils.putBoolean(getContext(), "loginState", false);
                //清除角色切换保存的数据
                PreferencesUtils.putString(getContext(), "userType", "0");
                PreferencesUtils.putString(getContext(), "userTypeSingle", "0");
                UserRepository.getInstance().setLocalClientID(null);
                LogoutManager.getInstance().logoutNotify();
                //取消所有业务返回
                unSubscribeBusinessReturn();
                //通知view层退出账号操作
                mView.logOut();
            }

            @Override
            public void onError(ErrorException exception) {
                mView.dismissLoadingDialog();
                PreferencesUtils.putBoolean(getContext(), "loginState", false);
                //清除角色切换保存的数据
                PreferencesUtils.putString(getContext(), "userType", "0");
                PreferencesUtils.putString(getContext(), "userTypeSingle", "0");
                UserRepository.getInstance().setLocalClientID(null);
                LogoutManager.getInstance().logoutNotify();
                //取消所有业务返回
                unSubscribeBusinessReturn();
                //通知view层退出账号操作
                mView.logOut();
            }
        });
    }

    @Override
    public void clearData() {
        // Deletes the locally stored user through the repository, with no request and no view
        // update.
        UserRepository.getInstance().deleteUserInfo();
    }
    /**
     * 签到
     * */
    @Override
    public void checkIn() {
        getData(mUserInfoApi.checkIn(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // State "1" marks a successful check-in; the error path sets "0" after the default
                // handling.
                mView.setCheckState("1");//签到成功
                //信用里程加1
                if (clientApplyModel != null && clientApplyModel.getCreditRating()!=null){
                    CreditRatingModel rat = clientApplyModel.getCreditRating();
                    rat.setIntegral(rat.getIntegral()+1);
                    clientApplyModel.setCreditRating(rat);
                    mView.setUserInfo(clientApplyModel);
                }
            }
            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                mView.setCheckState("0");
            }
        });
    }

    /**
     * 清理缓存
     */
    @Override
    public void deleteCache() {
        try {
            // Any exception while clearing shows the failure toast. On success the size label is
            // set to 0KB directly instead of being measured again.
            FileUtils.cleanInternalCache(getContext());
            mView.showToast("缓存清理成功", Toast.Type.TIP);
            mView.setCacheSize("0KB");
        } catch (Exception e) {
            mView.showToast("缓存清理失败");
        }
    }

    /**
     * 获取缓存的大小
     */
    @Override
    public String getCacheSize() {
        // Only the app cache directory is measured. A zero total keeps the literal 0KB, while any
        // positive size is formatted by FileUtils.
        long countSize = 0;
        String countCache = "0KB";
        File cacheDir = getContext().getCacheDir();
        countSize += FileUtils.getDirSize(cacheDir);
        if (countSize > 0) {
            countCache = FileUtils.formatFileSize(countSize);
        }
        mView.setCacheSize(countCache);
        // The same text is pushed to the view and also returned to the caller.
        return countCache;
    }

    /**
     * 取消所有业务返回
     */
    private void unSubscribeBusinessReturn() {
        //将身份订阅也取消订阅
        WsApi.getInstance().unSubscribeUserSubscribe();
    }
}
