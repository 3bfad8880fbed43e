/*
 * Declares the depot operations as RxJava Observables, each emitting a CommonResult that wraps a
 * receipt list, a single receipt, a Boolean or a String. DepotRemoteDataSource implements it over
 * HTTP, and DepotRepository implements it by forwarding to that remote source, so both can stand
 * in for each other.
 */
package com.obverex.dlexchange.datarepository.depot;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DepotDataSource {

    Observable<CommonResult<List<DepotNumModel>>> findDepotNumByCondition(String status);

    Observable<CommonResult<DepotNumModel>> saveReceipt(DepotNumModel depotNumModel);

    Observable<CommonResult<DepotNumModel>> unregisterReceipt(DepotNumModel depotNumModel);

    Observable<CommonResult<List<DepotNumModel>>> getUnregistedReceipt();

    Observable<CommonResult<List<DepotNumModel>>> brokerQueryReceipt(String status);

    Observable<CommonResult<DepotNumModel>> saveOriginReceipt(DepotNumModel depotNumModel);

    Observable<CommonResult<Boolean>> commissionSell(BiddingPostersModel biddingPostersModel);

    Observable<CommonResult<String>> sendSms();
}
