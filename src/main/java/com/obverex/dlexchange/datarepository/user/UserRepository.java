/*
 * Process-wide entry point for user data. It keeps the most recently fetched or supplied UserModel
 * in memory and chooses between that copy and the network. getUser serves the cached model when
 * asked to and one exists; otherwise it fetches through UserRemoteDataSource and caches any
 * returned data. updateUser and deleteUserInfo change the cache and forward to
 * UserLocalDataSource, checkUser passes straight to the remote source, and the client ID accessors
 * read or edit the cached model.
 */
package com.obverex.dlexchange.datarepository.user;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UserRepository implements UserDataSource {

    /**
     * Lazily created single instance handed out by getInstance().
     */
    private static UserRepository mUserRepository;
    private UserRemoteDataSource mUserRemoteDataSource;
    private UserLocalDataSource mUserLocalDataSource;
    /**
     * In-memory user. It is null before the first fetch that returns data or the first updateUser,
     * and again after deleteUserInfo.
     */
    private UserModel mUserModel;

    private UserRepository() {
        mUserRemoteDataSource = new UserRemoteDataSource();
        mUserLocalDataSource = new UserLocalDataSource();
    }

    public static UserRepository getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops a thread that also saw null from building another instance.
        if (mUserRepository == null) {
            synchronized (UserRepository.class) {
                if (mUserRepository == null) {
                    mUserRepository = new UserRepository();
                }
            }
        }
        return mUserRepository;
    }

    @Override
    public Observable<CommonResult<UserModel>> getUser(boolean isCache) {
        // Example: with nothing cached, getUser(true) fetches remotely. Once a fetch has returned
        // data, getUser(true) answers from memory, while getUser(false) fetches again and replaces
        // the cache.
        if (mUserModel == null || !isCache) {
            // The remote source is always asked with false, because the cache decision is made
            // here.
            return mUserRemoteDataSource.getUser(false)
                    .doOnNext(new Consumer<CommonResult<UserModel>>() {
                        @Override
                        public void accept(CommonResult<UserModel> userModelCommonResult) throws Exception {
                            // A result with null data, or an error, leaves the previous cache in
                            // place.
                            if (userModelCommonResult.getData() != null) {
                                mUserModel = userModelCommonResult.getData();
                                mUserLocalDataSource.updateUser(mUserModel);
                            }
                        }
                    });
        } else {
            // mUserModel is read when the Observable is subscribed, not when getUser returns. A
            // deleteUserInfo call in between therefore makes it emit a result with null data.
            return Observable.create(new ObservableOnSubscribe<CommonResult<UserModel>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<UserModel>> e) throws Exception {
                    CommonResult<UserModel> commonResult = new CommonResult<>();
                    commonResult.setData(mUserModel);
                    // The synthetic result gets error code 0 and completes right after its single
                    // item.
                    commonResult.setErrorCode(0);
                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        }
    }

    @Override
    public void updateUser(UserModel userModel) {
        mUserModel = userModel;
        mUserLocalDataSource.updateUser(mUserModel);
    }

    @Override
    public void deleteUserInfo() {
        mUserModel = null;
        mUserLocalDataSource.deleteUserInfo();
    }

    @Override
    public Observable<CommonResult<Map>> checkUser() {
        return mUserRemoteDataSource.checkUser();
    }

    public String getLocalClientID() {
        // Returns null when no user is cached.
        return mUserModel == null ? null : mUserModel.clientID;
    }

    public void setLocalClientID(String clientID) {
        // With no cached user the ID is dropped. The change is made on the cached object only and
        // is not forwarded to the local source.
        if (mUserModel != null) {
            mUserModel.clientID = clientID;
        }
    }
}
