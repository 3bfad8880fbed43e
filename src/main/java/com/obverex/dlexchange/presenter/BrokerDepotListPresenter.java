/*
 * Loads the broker's depot lists for three tabs and submits logistics quotes.
 * findByBrokerOuthouseRequest picks the endpoint and the filter from the tab type. Two of the tabs
 * call BrokerDepotApi through getData, while the outbound confirmation tab subscribes by itself so
 * it can turn the response into typed OuthouseRequestModel items before the view sees them. For
 * the inbound and outbound tabs, results reach the view through setDataList, with showListView,
 * showEmptyView or showErrorView chosen around it. The user type given at construction decides
 * which filter the outbound tab sends.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.DefaultObserver2;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.contract.BrokerDepotListContract;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.view.fragment.BrokerDepotFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerDepotListPresenter extends BaseListPresenter<BrokerDepotListContract.View>
        implements BrokerDepotListContract.Presenter {

    private BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);

    /**
     * Fixed at construction and read only by the OUTBOUNDCONFIRMATION case. There, EXECUTIVEBROKER
     * sends an empty buyingAndSelling filter and every other type sends "1".
     */
    private final UserType mType;

    public BrokerDepotListPresenter(BrokerDepotListContract.View view, UserType type) {
        super(view);
        mType = type;
    }

    /**
     * Nothing is requested on start; lists load only when the view calls
     * findByBrokerOuthouseRequest with a tab type.
     */
    @Override
    public void start() {

    }

    @Override
    public void findByBrokerOuthouseRequest(BrokerDepotFragment.BrokerDepotType type) {
        // One params object is built per call. Each call runs a single case, so it carries at most
        // one buyingAndSelling value, and OUTBOUNDAPPLICATIONREVIEW does not use it.
        JSONObject params = new JSONObject();
        switch (type) {
            case OUTBOUNDAPPLICATIONREVIEW:
                // Sends only the default request parameters and passes the list straight to
                // setDataList. This case does not switch between the list, empty and error views,
                // so an empty result is passed on as is.
                getData(mBrokerDepotApi.findByLogisticsCosts(buildRequestParams()), new DefaultObserver<List<DeliveryApplyModel>>() {
                    @Override
                    public void onSuccess(List<DeliveryApplyModel> deliveryApplyModels) {
                        mView.setDataList(deliveryApplyModels);
                    }
                });
                break;
            case INBOUNDCONFIRMATION:

                // The INBOUNDCONFIRMATION tab filters with "0", while the outbound tab queries the
                // same endpoint with "1" or an empty value. If put fails, the exception is only
                // printed and the request still goes out without the filter.
                try {
                    params.put("buyingAndSelling", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getData(mBrokerDepotApi.findByBrokerOuthouseRequest(buildRequestParams(params)), new DefaultObserver<Map<String, List>>() {
                    @Override
                    public void onSuccess(Map<String, List> stringListMap) {
                        // The list comes from the response map's "outhouseRequestList" entry. A
                        // size of zero shows the empty view; otherwise the raw list goes to
                        // setDataList without the conversion the outbound tab applies.
                        if (stringListMap.get("outhouseRequestList").size() == 0) {
                            mView.showEmptyView();
                        } else {
                            mView.showListView();
                            mView.setDataList(stringListMap.get("outhouseRequestList"));
                        }
                    }

                    @Override
                    public void onError(ErrorException e) {
                        // super.onError runs first, so DefaultObserver's common error handling
                        // still happens before the error view is shown.
                        super.onError(e);
                        mView.showErrorView();
                    }
                });
                break;
            case OUTBOUNDCONFIRMATION:
                // Executive brokers query with an empty buyingAndSelling value. The break at the
                // end of this block skips the "1" request below, so each call makes exactly one
                // request.
                if (mType == UserType.EXECUTIVEBROKER) {
                    try {
                        params.put("buyingAndSelling", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Subscribes directly instead of through getData because the response must be
                    // converted first. The map holds a raw List, so flatMap turns that entry back
                    // into JSON with Gson, parses it with a TypeToken into
                    // List<OuthouseRequestModel> and emits it once through Observable.just.
                    mBrokerDepotApi.findByBrokerOuthouseRequest(buildRequestParams(params)).flatMap(new Function<CommonResult<Map<String, List>>, ObservableSource<List<OuthouseRequestModel>>>() {
                        @Override
                        public ObservableSource<List<OuthouseRequestModel>> apply(CommonResult<Map<String, List>> mapCommonResult) throws Exception {
                            Gson gson = new Gson();
                            String requestList = gson.toJson(mapCommonResult.getData().get("outhouseRequestList"));
                            List<OuthouseRequestModel> retList = gson.fromJson(requestList, new TypeToken<List<OuthouseRequestModel>>() {
                            }.getType());
                            return Observable.just(retList);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver2<List<OuthouseRequestModel>>() {
                                @Override
                                public void onSuccess(List<OuthouseRequestModel> outhouseRequestModels) {
                                    if (outhouseRequestModels.size() == 0) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showListView();
                                        mView.setDataList(outhouseRequestModels);
                                    }
                                }

                                // DefaultObserver2 receives any Throwable, including one thrown
                                // during the flatMap conversion, and only the error view is shown.
                                @Override
                                public void onError(Throwable throwable) {
                                    mView.showErrorView();
                                }
                            });
                    break;
                }
                // Every user type other than EXECUTIVEBROKER reaches here and filters with "1".
                // The pipeline below repeats the executive branch's conversion and view handling.
                try {
                    params.put("buyingAndSelling", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mBrokerDepotApi.findByBrokerOuthouseRequest(buildRequestParams(params))
                        .flatMap(new Function<CommonResult<Map<String, List>>, ObservableSource<List<OuthouseRequestModel>>>() {
                            @Override
                            public ObservableSource<List<OuthouseRequestModel>> apply(CommonResult<Map<String, List>> mapCommonResult) throws Exception {
                                Gson gson = new Gson();
                                String requestList = gson.toJson(mapCommonResult.getData().get("outhouseRequestList"));
                                List<OuthouseRequestModel> retList = gson.fromJson(requestList, new TypeToken<List<OuthouseRequestModel>>() {
                                }.getType());
                                return Observable.just(retList);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver2<List<OuthouseRequestModel>>() {
                            @Override
                            public void onSuccess(List<OuthouseRequestModel> outhouseRequestModels) {
                                if (outhouseRequestModels.size() == 0) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showListView();
                                    mView.setDataList(outhouseRequestModels);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mView.showErrorView();
                            }
                        });
                break;
        }

    }

    /**
     * Posts a quote for one delivery application. The server's string reply goes to dealWithResult
     * with the operate_success and operate_failed texts; request errors get only DefaultObserver's
     * default handling.
     */
    @Override
    public void logisticsCosts(String logisticsQuote, String deliveryApplyID) {
        JSONObject params = new JSONObject();
        try {
            params.put("logisticsQuote", logisticsQuote);
            params.put("deliveryApplyID", deliveryApplyID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mBrokerDepotApi.logisticsCosts(buildRequestParams(params)),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dealWithResult(s,
                                getContext().getString(R.string.operate_success),
                                getContext().getString(R.string.operate_failed));
                    }
                });
    }
}
