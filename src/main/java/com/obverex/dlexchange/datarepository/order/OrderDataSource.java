/*
 * Supplies order lists as RxJava Observables wrapped in CommonResult: a paged order list, an
 * unfinished-order list and a paged revoke-order list, each taking a filter model and a cache
 * flag.
 */
package com.obverex.dlexchange.datarepository.order;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.OrderModel;

import io.reactivex.Observable;

import java.util.List;

public interface OrderDataSource {
    Observable<CommonResult<PageResult<List<OrderModel>>>> getOrderList(OrderModel orderModel, boolean isCache);

    Observable<CommonResult<List<OrderModel>>> getUnfinishedOrderList(OrderModel orderModel, boolean getCache);

    Observable<CommonResult<PageResult<List<OrderModel>>>> getRevokeOrderList(OrderModel orderModel, boolean isCache);
}
