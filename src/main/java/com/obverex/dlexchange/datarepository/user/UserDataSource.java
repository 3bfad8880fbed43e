/*
 * Contract for reading and changing the signed-in user's data. getUser and checkUser return RxJava
 * Observables wrapping a CommonResult, while updateUser and deleteUserInfo act on the stored user
 * directly.
 */
package com.obverex.dlexchange.datarepository.user;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Description : 用户信息数据源
 */

public interface UserDataSource {

    Observable<CommonResult<UserModel>> getUser(boolean isCache);

    void updateUser(UserModel userModel);

    void deleteUserInfo();

    Observable<CommonResult<Map>> checkUser();
}
