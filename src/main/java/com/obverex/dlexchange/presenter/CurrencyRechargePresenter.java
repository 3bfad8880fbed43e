/*
 * Fetches a deposit address for a currency and a level. It shows a loading dialog, calls the
 * Retrofit CurrencyReChargeApi, and on success passes only the first returned address to the view;
 * on failure it closes the dialog and toasts the server message.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CurrencyReChargeApi;
import com.obverex.dlexchange.contract.CurrencyReChargeContract;
import com.obverex.dlexchange.model.CurrencyReChargeModel;

import java.util.List;

public class CurrencyRechargePresenter extends BasePresenter<CurrencyReChargeContract.View> implements CurrencyReChargeContract.Presenter {
    private static final String TAG = CurrencyRechargePresenter.class.getSimpleName();
    private CurrencyReChargeApi mCurrencyReChargeApi;


    public CurrencyRechargePresenter(CurrencyReChargeContract.View view) {
        super(view);
        // The proxy is built once per presenter and used by queryRechargeAddress.
        mCurrencyReChargeApi = RetrofitClient.create(CurrencyReChargeApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void queryRechargeAddress(String currencyType, String withdrawLevel) {
        mView.showLoadingDialog();
        getData(mCurrencyReChargeApi.queryRechargeAddress(buildRequestParams(currencyType,withdrawLevel)), new DefaultObserver<List<CurrencyReChargeModel>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(List<CurrencyReChargeModel> data) {
                mView.dismissLoadingDialog();
                // A null or empty list only closes the dialog and gives the view no address, so
                // the screen keeps whatever it showed before; any addresses after the first are
                // ignored.
                if(data!=null&&data.size()!=0){
                    mView.getRechargeAddress(data.get(0).getAddress());
                }
            }

        });
    }
}
