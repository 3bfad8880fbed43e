/*
 * Loads the recheck receipt list from ReceiptApi and sets the list view's state from the result.
 * Every public entry point goes through one request helper and passes it a load type. A FIRST_LOAD
 * shows either the list, the empty view or the error view. A REFRESH also reports completion to
 * the pull-to-refresh indicator.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.ReceiptApi;
import com.obverex.dlexchange.contract.QualityRecheckReceiptInputListContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

import java.util.List;

/**
 * 品质部复检录入列表
 */
public class QualityRecheckReceiptInputListPresenter extends BaseListPresenter<QualityRecheckReceiptInputListContract.View> implements QualityRecheckReceiptInputListContract.Presenter {

    private ReceiptApi mReceiptApi = RetrofitClient.create(ReceiptApi.class);

    public QualityRecheckReceiptInputListPresenter(QualityRecheckReceiptInputListContract.View view) {
        super(view);
    }

    @Override
    public void getRecheckReceiptInputList() {
        getReceiptInputListRequest(FIRST_LOAD);
    }

    /**
     * loadType is final so the anonymous observer can read it once the request finishes. The
     * request params are built with the fixed "1" argument.
     */
    private void getReceiptInputListRequest(final int loadType) {
        getData(mReceiptApi.getRecheckReceiptList(buildRequestParams("1")), new DefaultObserver<List<OuthouseRequestConfirmModel>>() {
            @Override
            public void onSuccess(List<OuthouseRequestConfirmModel> outhouseRequestConfirmModels) {
                if (outhouseRequestConfirmModels.size() > 0) {
                    mView.showListView();
                } else {
                    mView.showEmptyView();
                }
                // In this presenter, list or empty is chosen on every load. A refresh also reports
                // completion before the data is handed to the view.
                if (loadType == REFRESH) {
                    mView.refreshSuccess(1);
                }
                mView.setRecheckReceiptInputList(outhouseRequestConfirmModels);
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                // When a refresh fails, refreshSuccess(1) is still called so the refresh indicator
                // is closed. Only a failed first load or reload switches to the error view.
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        getReceiptInputListRequest(REFRESH);
    }

    @Override
    public void onErrorReload() {
        getReceiptInputListRequest(FIRST_LOAD);
    }
}
