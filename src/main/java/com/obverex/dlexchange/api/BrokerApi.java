/*
 * Form-POST calls to clientApplyService for broker data, each taking one JSON string as the params
 * field.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.MemberBroker;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BrokerApi {

    /**
     * 获取经纪人资料
     */
    @FormUrlEncoded
    @POST("clientApplyService/findByMemberBrokerApp")
    Observable<CommonResult<MemberBroker>> getBrokerInfo(@Field("params") String json);
    /**
     * getBrokerInfo yields a single MemberBroker, but this call and the next return lists:
     * ClientApplyModel here and MemberBroker below.
     */
    @FormUrlEncoded
    @POST("clientApplyService/findByJurisdictionClientApplyApp")
    Observable<CommonResult<List<ClientApplyModel>>> findByJurisdictionClientApplyApp(@Field("params") String json);
    @FormUrlEncoded
    @POST("clientApplyService/findByJurisdictionMemberBrokerApp")
    Observable<CommonResult<List<MemberBroker>>> findByJurisdictionMemberBrokerApp(@Field("params")String json);

}
