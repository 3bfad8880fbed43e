/*
 * Loads the self-warehouse receipt list, choosing one of two ReceiptApi endpoints by user type.
 * getSelfReceiptInputList stores the user type in a field, and refreshList and onErrorReload read
 * it again, so later reloads hit the same endpoint as the first load. Type "7" uses
 * getSelfReceiptList, and every other value, including null, uses measuringInstrumentInquiry. Both
 * request helpers handle results the same way: FIRST_LOAD chooses the list, empty or error view,
 * and REFRESH only closes the refresh indicator. getSelfReceiptInputList must run before the
 * reload methods, or userType is null and they take the measuring-instrument branch.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.ReceiptApi;
import com.obverex.dlexchange.contract.QualitySelfReceiptInputListContract;
import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

/**
 * 品质部本库录入列表
 */
public class QualitySelfReceiptInputListPresenter extends
        BaseListPresenter<QualitySelfReceiptInputListContract.View> implements
        QualitySelfReceiptInputListContract.Presenter {

    private ReceiptApi mReceiptApi = RetrofitClient.create(ReceiptApi.class);
    /**
     * Set only by getSelfReceiptInputList. The reload methods read it to send reloads to the same
     * endpoint.
     */
    private String userType;

    public QualitySelfReceiptInputListPresenter(QualitySelfReceiptInputListContract.View view) {
        super(view);
    }

    @Override
    public void getSelfReceiptInputList(String userType) {
        this.userType = userType;
        // 不同用户类型使用不同接口
        if ("7".equals(this.userType)) {
            getReceiptInputListRequest(FIRST_LOAD);
        } else {
            measuringInstrumentInquiry(FIRST_LOAD);
        }
    }


    private void getReceiptInputListRequest(final int loadType) {
        getData(mReceiptApi.getSelfReceiptList(buildRequestParams()), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> outhouseRequestConfirmModels) {
                // On a first load, a null or empty list shows the empty view. On a refresh the
                // view state is left alone and only completion is reported. In both cases the
                // list, which may be null, is passed on to setSelfReceiptInputList.
                if (loadType == FIRST_LOAD) {
                    if (null != outhouseRequestConfirmModels && outhouseRequestConfirmModels.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }
                mView.setSelfReceiptInputList(outhouseRequestConfirmModels);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    /**
     * Same result handling as getReceiptInputListRequest; only the endpoint differs.
     */
    private void measuringInstrumentInquiry(final int loadType) {
        getData(mReceiptApi.measuringInstrumentInquiry(buildRequestParams()), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> outhouseRequestConfirmModels) {
                if (loadType == FIRST_LOAD) {
                    if (null != outhouseRequestConfirmModels && outhouseRequestConfirmModels.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }
                mView.setSelfReceiptInputList(outhouseRequestConfirmModels);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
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
        if ("7".equals(this.userType)) {
            getReceiptInputListRequest(REFRESH);
        } else {
            measuringInstrumentInquiry(REFRESH);
        }
    }

    @Override
    public void onErrorReload() {
        if ("7".equals(this.userType)) {
            getReceiptInputListRequest(FIRST_LOAD);
        } else {
            measuringInstrumentInquiry(FIRST_LOAD);
        }
    }
}
