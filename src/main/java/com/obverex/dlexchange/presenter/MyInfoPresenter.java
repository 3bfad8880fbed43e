/*
 * Loads the current user's application information when started. It opens the loading dialog,
 * requests the data and hands the resulting model to the view. It closes the dialog on either
 * outcome, and on failure also shows the server's error message. getAccountPassword has no body in
 * this class.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.MyInfoContract;
import com.obverex.dlexchange.model.ClientApplyModel;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
    private static final String TAG = "MyInfoPresenter";
    private UserInfoApi mUserInfoApi;

    public MyInfoPresenter(MyInfoContract.View mView) {
        super(mView);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    @Override
    public void start() {
        getInformation();
    }

    /**
     * 获取当前用户的信息
     */
    @Override
    public void getInformation() {
        mView.showLoadingDialog();
        getData(mUserInfoApi.getUserInfo(buildRequestParams()), new DefaultObserver<ClientApplyModel>() {
            @Override
            public void onSuccess(ClientApplyModel data) {
                // The view is updated before the dialog closes, so the data is in place when it
                // disappears.
                mView.updateUserInformation(data);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // Shows the error text carried by the exception.
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void getAccountPassword() {

    }
}
