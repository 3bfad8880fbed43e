/*
 * Form-POST calls for broker inquiries, each sending its JSON as the params field. One reads depot
 * details from appGeneralDepotService, and the rest post to buyerInquiryService to save, review
 * and list inquiry records.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.InquiryRecordModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BrokerInquiryApi {

    @FormUrlEncoded
    @POST("appGeneralDepotService/findByDepotNumDetails")
    Observable<CommonResult<DepotNumModel>> findByDepotNumDetails(@Field("params") String json);

    @FormUrlEncoded
    @POST("buyerInquiryService/saveInquiryRecord")
    Observable<CommonResult<String>> saveInquiryRecord(@Field("params") String json);

    @FormUrlEncoded
    @POST("buyerInquiryService/inquiryRecordReview")
    Observable<CommonResult<String>> inquiryRecordReview(@Field("params") String json);

    /**
     * The data is parsed as a list of InquiryRecordModel, the same type that the commission and
     * dealer inquiry queries return.
     */
    @FormUrlEncoded
    @POST("buyerInquiryService/brokerAgreementOrder")
    Observable<CommonResult<List<InquiryRecordModel>>> getOrderList(@Field("params") String json);


}
