/*
 * Loads the user's account fund information and passes it to the trade view. getAccont sends one
 * request through getData, and a successful reply goes straight to setAccount.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.DalTradeFragmentContract;
import com.obverex.dlexchange.model.FondModel;

/**
 * 交易页：账户资金信息
 */

public class DalTradeFragmentPresenter extends BasePresenter<DalTradeFragmentContract.View> implements DalTradeFragmentContract.Presenter {

    private final UserInfoApi mUserInfoApi;

    public DalTradeFragmentPresenter(DalTradeFragmentContract.View view) {
        super(view);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    @Override
    public void getAccont() {
        getData(mUserInfoApi.getAccount(buildRequestParams()),new DefaultObserver <FondModel>() {
            @Override
            public void onSuccess(FondModel fondModel) {
                mView.setAccount(fondModel);
            }

            // Overriding onError without calling super skips DefaultObserver's own error handling.
            // A failed request therefore leaves the view untouched, with no setAccount call and no
            // message.
            @Override
            public void onError(ErrorException e) {
                // 错误静默忽略
            }
        });
    }
}
