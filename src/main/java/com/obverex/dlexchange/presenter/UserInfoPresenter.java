/*
 * Loads the current user through the UserRepository singleton when the screen starts and shows the
 * result, with a loading dialog up for the duration of the request. start simply triggers
 * getUserInfo, which opens the dialog and subscribes via getData. Both the success and error
 * callbacks close the dialog.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.contract.UserInfoContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {


    private static final String TAG = UserInfoPresenter.class.getSimpleName();


    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }


    @Override
    public void start() {
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        mView.showLoadingDialog();
        getData(UserRepository.getInstance().getUser(false), new DefaultObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                mView.dismissLoadingDialog();
                mView.showUserInfo(userModel);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // Errors surface only as a toast of the exception's message; the view keeps
                // whatever user data it already showed.
                mView.showToast(e.message);
            }
        });
    }
}
