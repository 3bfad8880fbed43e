/*
 * Fetches a client's trades for one instrument over HTTP through TradeApi. The request is built
 * from the order's client id, instrument id and registered name using the inherited
 * buildRequestParams. The isCache flag is ignored, so every call goes to the server.
 */
package com.obverex.dlexchange.datarepository.trade;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;

import io.reactivex.Observable;

import java.util.List;

public class TradeRemote extends Remote implements TradeDataSource {
    private TradeApi mTradeApi;

    public TradeRemote() {
        mTradeApi = RetrofitClient.create(TradeApi.class);
    }

    @Override
    public Observable<CommonResult<List<TradeModel>>> getInstrumentTradeList(OrderModel orderModel, boolean isCache) {
        return mTradeApi.getClientTradeDetail(buildRequestParams(orderModel.clientId, orderModel.instrumentId, orderModel.registeredName));
    }
}
