/*
 * Fetches order lists from the server through a Retrofit TradeApi and returns them as RxJava
 * Observables. The two paged methods serialise the filter model and a PageModel to JSON with Gson
 * and call the same not-completed endpoint. The unfinished-order method sends client, instrument
 * and registered name, then maps each returned OrderReturnModel into an OrderModel, parsing
 * numeric strings while keeping their text. The cache flags are accepted but not read here;
 * caching happens in OrderRepository.
 */
package com.obverex.dlexchange.datarepository.order;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.OrderReturnModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class OrderRemoteDataSource extends Remote implements OrderDataSource {
    /**
     * Retrofit proxy built once per instance when the object is created, shared by all three
     * requests.
     */
    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);

    public OrderRemoteDataSource() {
    }

    @Override
    public Observable<CommonResult<PageResult<List<OrderModel>>>> getOrderList(OrderModel orderModel, boolean isCache) {
        // Same request as getRevokeOrderList except that the PageModel's second argument is 100
        // here instead of 1000; the trailing 5 and 2 go to buildRequestParams unchanged.
        PageModel pageModel = new PageModel(1, 100);
        return mTradeApi.getOrderListForNotCompleted(buildRequestParams(new Gson().toJson(orderModel), new Gson().toJson(pageModel), 5, 2));
    }

    @Override
    public Observable<CommonResult<List<OrderModel>>> getUnfinishedOrderList(OrderModel orderModel, boolean getCache) {
        return mTradeApi.getUnfinishedOrder(buildRequestParams(orderModel.clientId, orderModel.instrumentId, orderModel.registeredName))
                .map(new Function<CommonResult<List<OrderReturnModel>>, CommonResult<List<OrderModel>>>() {
                    @Override
                    public CommonResult<List<OrderModel>> apply(CommonResult<List<OrderReturnModel>> listCommonResult) throws Exception {
                        // A null data list makes the loop throw, and RxJava delivers that
                        // exception to the subscriber as onError instead of a result.
                        List<OrderReturnModel> list = listCommonResult.getData();
                        List<OrderModel> orderModelList = new ArrayList<>();
                        OrderModel tempModel;
                        for (OrderReturnModel orderResponseModel : list) {
                            tempModel = new OrderModel();
                            tempModel.orderSysId = orderResponseModel.getOrderSysId();
                            tempModel.clientId = orderResponseModel.getClientId();
                            tempModel.instrumentId = orderResponseModel.getInstrumentId();
                            tempModel.direction = orderResponseModel.getDirection();
                            tempModel.limitPriceString = orderResponseModel.getLimitPrice();
                            // Parsed as a double and then truncated, so a text of "12.7" gives 12
                            // while the string field keeps "12.7"; non-numeric text throws
                            // NumberFormatException, which also ends the stream with onError.
                            tempModel.volumeTotalOriginal = Double.valueOf(orderResponseModel.getVolumeTotalOriginal()).longValue();
                            tempModel.volumeTotalOriginalString = orderResponseModel.getVolumeTotalOriginal();
                            tempModel.volumeTotal = Double.valueOf(orderResponseModel.getVolumeTotal());
                            tempModel.volumeTotalString = orderResponseModel.getVolumeTotal();
                            tempModel.totalPrice = Double.valueOf(orderResponseModel.getTotalPrice());
                            tempModel.totalPriceString = orderResponseModel.getTotalPrice();
                            // Date and time are joined with one space, e.g. "D" and "T" become "D
                            // T"; a null part is printed as the text null.
                            tempModel.insertTime = String.format("%s %s", orderResponseModel.getInsertDate(), orderResponseModel.getInsertTime());
                            orderModelList.add(tempModel);
                        }
                        // The converted list goes into a new CommonResult built with 0 and null,
                        // so fields of the server's result other than its data are not carried
                        // over.
                        CommonResult<List<OrderModel>> commonResult = new CommonResult<>(0, null);
                        commonResult.setData(orderModelList);
                        return commonResult;
                    }
                });
    }

    @Override
    public Observable<CommonResult<PageResult<List<OrderModel>>>> getRevokeOrderList(OrderModel orderModel, boolean isCache) {
        PageModel pageModel = new PageModel(1, 1000);
        return mTradeApi.getOrderListForNotCompleted(buildRequestParams(new Gson().toJson(orderModel), new Gson().toJson(pageModel), 5, 2));
    }
}
