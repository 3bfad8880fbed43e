/*
 * Queries the user's check-in state and performs a check-in through UserInfoApi, handing the
 * results back to the view. Neither call shows a loading dialog or overrides error handling, so
 * failures get only the default observer behaviour.
 */
package com.obverex.dlexchange.presenter;

import android.widget.Toast;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.CheckInContract;
import com.obverex.dlexchange.model.CheckResponseModel;

public class CheckInPresenter extends BasePresenter<CheckInContract.View> implements CheckInContract.Presenter{

    private final UserInfoApi mUserInfoApi;

    public CheckInPresenter(CheckInContract.View view) {
        super(view);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void checkInquiry() {
        getData(mUserInfoApi.checkInquiry(buildRequestParams()), new DefaultObserver<CheckResponseModel>() {
            @Override
            public void onSuccess(CheckResponseModel checkResponseModel) {
                // The whole response model is passed unchanged to the view.
                mView.setCheckInState(checkResponseModel);
            }
        });
    }

    @Override
    public void checkIn() {
        getData(mUserInfoApi.checkIn(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The toast comes first, then doAfterCheckIn. The reply string is not checked, and
                // android.widget.Toast is imported only for its LENGTH_SHORT constant.
                ToastUtils.showToast("签到成功", Toast.LENGTH_SHORT);
                mView.doAfterCheckIn();
            }
        });
    }
}
