/*
 * Loads a list of recheck records for either a settlement or a depot receipt, and switches the
 * view between its list, empty and error states. qualityInspection serializes the settlement to
 * JSON as request parameters and picks one of three endpoints by type. qualityInspection2 sends a
 * depot model to a fourth endpoint. Both store their input in fields, so onErrorReload can repeat
 * whichever requests were made last.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.SettlementDetailApi;
import com.obverex.dlexchange.contract.LogisticsCheckContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.model.SettlementResponse;

import io.reactivex.Observable;

import java.util.List;

public class LogisticsCheckPresenter extends BaseListPresenter<LogisticsCheckContract.View> implements LogisticsCheckContract.Presenter {

    private SettlementDetailApi mSettlementDetailApi = RetrofitClient.create(SettlementDetailApi.class);
    /**
     * Last settlement passed to qualityInspection, kept so onErrorReload can resend it; once
     * assigned it is never cleared.
     */
    SettlementResponse data;
    DepotNumModel depotNumModel;
    /**
     * Endpoint selector: 1 is the service fee inquiry, 2 is quality inspection, 3 is measuring
     * tools; any other value sends no request.
     */
    int mType;

    public LogisticsCheckPresenter(LogisticsCheckContract.View view) {
        super(view);
    }

    @Override
    public void qualityInspection(SettlementResponse data, int type) {
        this.data = data;
        this.mType = type;
        Observable<CommonResult<List<RecheckModel>>> observable = null;
        if (mType == 1) {
            observable = mSettlementDetailApi.serviceFeeInquiry(buildRequestParams(new Gson().toJson(data)));
        } else if (mType == 2) {
            observable = mSettlementDetailApi.findByQualityInspection(buildRequestParams(new Gson().toJson(data)));
        } else if (mType == 3) {
            observable = mSettlementDetailApi.findByMeasuringTools(buildRequestParams(new Gson().toJson(data)));
        }
        // For a type outside 1–3 the observable stays null, so nothing is requested and the view
        // keeps its current state.
        if (observable != null) {
            getData(observable, new DefaultObserver<List<RecheckModel>>() {
                @Override
                public void onSuccess(List<RecheckModel> recheckModels) {
                    // A null or empty result (size 0) shows the empty view rather than an empty
                    // list.
                    if (recheckModels != null && recheckModels.size() > 0) {
                        mView.showListView();
                        mView.setData(recheckModels);
                    } else {
                        mView.showEmptyView();
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    super.onError(e);
                    // An error with no message shows the error view; an error that carries a
                    // message shows the empty view instead.
                    if (StringUtils.isNullOrEmpty(e.message)) {
                        mView.showErrorView();
                    } else {
                        mView.showEmptyView();
                    }
                }
            });
        }

    }

    @Override
    public void qualityInspection2(DepotNumModel data) {
        this.depotNumModel = data;
        Observable<CommonResult<List<RecheckModel>>> observable = mSettlementDetailApi.warehouseReceiptQualityInspection(buildRequestParams(new Gson().toJson(data)));
        if (observable != null) {
            getData(observable, new DefaultObserver<List<RecheckModel>>() {
                @Override
                public void onSuccess(List<RecheckModel> recheckModels) {
                    if (recheckModels != null && recheckModels.size() > 0) {
                        mView.showListView();
                        mView.setData(recheckModels);
                    } else {
                        mView.showEmptyView();
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    super.onError(e);
                    if (StringUtils.isNullOrEmpty(e.message)) {
                        mView.showErrorView();
                    } else {
                        mView.showEmptyView();
                    }
                }
            });
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // The two stored inputs are checked separately, so if both methods have been called on
        // this presenter, one reload resends both requests.
        if (data != null) {
            qualityInspection(data, mType);
        }
        if (depotNumModel != null) {
            qualityInspection2(depotNumModel);
        }
    }
}
