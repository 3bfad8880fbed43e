/*
 * Network-backed user source that builds a LoginApi client through RetrofitClient on construction.
 * It returns that client's Observables with side effects attached that record results in
 * preferences. getUser saves the user's character and enterprise values as userType and
 * userTypeSingle, and checkUser records as loginState whether the check returned data. The writes
 * use getContext() and buildRequestParams(), both inherited from Remote, and happen only when the
 * returned Observable emits or fails.
 */
package com.obverex.dlexchange.datarepository.user;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.api.LoginApi;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

class UserRemoteDataSource extends Remote implements UserDataSource {

    private static final String TAG = UserRemoteDataSource.class.getSimpleName();
    /**
     * Created once in the constructor and used by both network calls.
     */
    private LoginApi mLoginApi;

    @Override
    public Observable<CommonResult<UserModel>> getUser(boolean isCache) {

        // isCache is not read here, so every call goes to getUserInfo. doOnNext runs its writes
        // before the result is passed on to downstream subscribers.
        return mLoginApi.getUserInfo(buildRequestParams())
                .doOnNext(new Consumer<CommonResult<UserModel>>() {
                    @Override
                    public void accept(CommonResult<UserModel> userModelCommonResult) throws Exception {
                        // A null result, or one without data, leaves the stored userType values
                        // untouched.
                        if (userModelCommonResult != null && userModelCommonResult.getData() != null) {
                            PreferencesUtils.putString(getContext(), "userType", userModelCommonResult.getData().character);
                            PreferencesUtils.putString(getContext(), "userTypeSingle", userModelCommonResult.getData().enterprise);
                        }
                    }
                });
    }


    @Override
    public void updateUser(UserModel userModel) {

    }

    @Override
    public void deleteUserInfo() {

    }

    @Override
    public Observable<CommonResult<Map>> checkUser() {
        // loginState becomes true only when an emitted result carries non-null data. A result
        // without data, or an error from the call, sets it to false, so a failed check resets an
        // earlier true.
        return mLoginApi.checkUser(buildRequestParams())
                .doOnNext(new Consumer<CommonResult<Map>>() {
                    @Override
                    public void accept(CommonResult<Map> mapCommonResult) throws Exception {
                        if (mapCommonResult != null && mapCommonResult.getData() != null) {
                            PreferencesUtils.putBoolean(getContext(), "loginState", true);
                        } else {
                            PreferencesUtils.putBoolean(getContext(), "loginState", false);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PreferencesUtils.putBoolean(getContext(), "loginState", false);
                    }
                });
    }

    /**
     * The only shown caller is UserRepository's private constructor.
     */
    public UserRemoteDataSource() {
        mLoginApi = RetrofitClient.create(LoginApi.class);
    }
}
