/*
 * Declares the trade-list query for an OrderModel's instrument, with isCache choosing between
 * stored and freshly fetched trades.
 */
package com.obverex.dlexchange.datarepository.trade;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;

import io.reactivex.Observable;

import java.util.List;

public interface TradeDataSource {
    Observable<CommonResult<List<TradeModel>>> getInstrumentTradeList(OrderModel orderModel, boolean isCache);
}
