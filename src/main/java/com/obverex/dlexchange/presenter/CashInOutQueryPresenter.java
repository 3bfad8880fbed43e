/*
 * Loads the cash-in/out transaction history for a list screen and drives the screen's states
 * through the view. The initial load, the reload after an error and pull-to-refresh all send the
 * same request. Only the load type, captured by the callbacks, decides how the result or failure
 * is shown.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CashInOutApi;
import com.obverex.dlexchange.contract.CashInOutQueryContract;
import com.obverex.dlexchange.model.IOMoneyTransactionModel;

import java.util.List;

public class CashInOutQueryPresenter extends BaseListPresenter<CashInOutQueryContract.View>
        implements CashInOutQueryContract.Presenter{

    private CashInOutApi mCashInOutApi;

    public CashInOutQueryPresenter(CashInOutQueryContract.View view) {
        super(view);
        mCashInOutApi = RetrofitClient.create(CashInOutApi.class);
    }

    @Override
    public void getCashList() {
        getCashListRequest(FIRST_LOAD);
    }

    @Override
    public void onErrorReload() {
        // A reload after an error is treated exactly like the first load, so it can end on the
        // list, empty or error view again.
        getCashListRequest(FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        getCashListRequest(REFRESH);
    }

    // loadType 3: initial load / reload, 1: pull-to-refresh
    private void getCashListRequest(final int loadType) {
        // Both parameters are empty strings every time, so the request never differs between load
        // types.
        getData(mCashInOutApi.queryCashInOut(buildRequestParams("","")),
                new DefaultObserver<List<IOMoneyTransactionModel>>() {
                    @Override
                    public void onSuccess(List<IOMoneyTransactionModel> cashList) {
                        // On a first load, an empty list selects the empty view and a non-empty
                        // one selects the list view. A refresh only calls refreshSuccess(1),
                        // whatever the size. In both cases the list is then handed to setDataList.
                        if(loadType == FIRST_LOAD) {
                            if(cashList.size() > 0) {
                                mView.showListView();
                            } else {
                                mView.showEmptyView();
                            }
                        } else {
                            mView.refreshSuccess(1);
                        }
                        mView.setDataList(cashList);
                    }

                    @Override
                    public void onError(ErrorException e) {
                        super.onError(e);
                        // After the default error handling, a failed first load switches to the
                        // error view, while a failed refresh still calls refreshSuccess(1) and
                        // setDataList is not called.
                        if(loadType == FIRST_LOAD) {
                            mView.showErrorView();
                        } else {
                            mView.refreshSuccess(1);
                        }
                    }
                });
    }

}
