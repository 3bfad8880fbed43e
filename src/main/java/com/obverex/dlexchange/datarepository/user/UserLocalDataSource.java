/*
 * Package-private local side of the user data contract. UserRepository builds it next to the
 * remote source and calls its updateUser and deleteUserInfo whenever the repository's in-memory
 * user is stored or cleared.
 */
package com.obverex.dlexchange.datarepository.user;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

class UserLocalDataSource implements UserDataSource {

    @Override
    public Observable<CommonResult<UserModel>> getUser(boolean isCache) {
        return null;
    }

    @Override
    public void updateUser(UserModel userModel) {

    }

    @Override
    public void deleteUserInfo() {

    }

    @Override
    public Observable<CommonResult<Map>> checkUser() {
        return null;
    }
}
