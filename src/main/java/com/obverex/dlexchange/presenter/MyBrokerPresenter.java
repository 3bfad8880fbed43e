/*
 * Backs the broker and settings screen. It fetches broker info, logs the user out, and reports or
 * clears the app's cache size. logOut performs the same local cleanup whether the server call
 * succeeds or fails: clear the stored "loginState" flag and local client ID, send the logout
 * notification, drop the user websocket subscription and tell the view. The user therefore always
 * ends up logged out locally. start pushes the current cache size to the view at once.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.api.BrokerApi;
import com.obverex.dlexchange.api.UserSettingApi;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.contract.MyBrokerContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.utils.FileUtils;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.widget.Toast;

import java.io.File;

public class MyBrokerPresenter extends BasePresenter<MyBrokerContract.View> implements MyBrokerContract.Presenter {
    private BrokerApi mApi;
    private final UserSettingApi mUserSettingApi;

    public MyBrokerPresenter(MyBrokerContract.View mView) {
        super(mView);
        mApi = RetrofitClient.create(BrokerApi.class);
        mUserSettingApi = RetrofitClient.create(UserSettingApi.class);
    }

    @Override
    public void start() {
        getCacheSize();
    }

    @Override
    public void getBrokerInfo() {
        getData(mApi.getBrokerInfo(buildRequestParams()), new DefaultObserver<MemberBroker>() {
            @Override
            public void onSuccess(MemberBroker data) {
                mView.setBrokerInfo(data);
            }
        });
    }

    @Override
    public void logOut() {
        // Dismissed in both logout callbacks, so the dialog never outlives the request.
        mView.showLoadingDialog();
        getData(mUserSettingApi.logout(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                PreferencesUtils.putBoolean(getContext(), "loginState", false);
                UserRepository.getInstance().setLocalClientID(null);
                LogoutManager.getInstance().logoutNotify();
                unSubscribeBusinessReturn();
                mView.logOut();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // Same cleanup as on success, so a failed server logout still clears the local
                // session.
                PreferencesUtils.putBoolean(getContext(), "loginState", false);
                UserRepository.getInstance().setLocalClientID(null);
                LogoutManager.getInstance().logoutNotify();
                unSubscribeBusinessReturn();
                mView.logOut();
            }
        });
    }

    private void unSubscribeBusinessReturn() {
        WsApi.getInstance().unSubscribeUserSubscribe();
    }

    @Override
    public void deleteCache() {
        try {
            FileUtils.cleanInternalCache(getContext());
            mView.showToast("缓存清理成功", Toast.Type.TIP);
            // Sets "0KB" directly instead of measuring the directory again.
            mView.setCacheSize("0KB");
        } catch (Exception e) {
            // Any exception from cleaning lands here; the previously shown size is left unchanged.
            mView.showToast("缓存清理失败");
        }

    }

    @Override
    public String getCacheSize() {
        long cacheSize = 0;
        String fileSize = "0KB";
        // Measures the app's cache directory only.
        File filesDir = getContext().getCacheDir();
        cacheSize += FileUtils.getDirSize(filesDir);
        // A zero total keeps the literal "0KB" unformatted; any positive byte count goes through
        // formatFileSize.
        if (cacheSize > 0) {
            fileSize = FileUtils.formatFileSize(cacheSize);
        }
        // The size is both pushed to the view and returned, so start can ignore the return value.
        mView.setCacheSize(fileSize);
        return fileSize;
    }
}
