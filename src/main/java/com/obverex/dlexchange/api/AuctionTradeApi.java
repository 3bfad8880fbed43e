/*
 * Retrofit interface for the appGeneralService auction endpoints. Each call is a form-encoded POST
 * whose single field, params, carries a JSON string built by the caller. Responses arrive wrapped
 * in CommonResult with a per-call data type: a base-info model, a bidding list or targeting
 * information. Withdrawal and purchase return a Boolean, and the verification-code, orientation
 * and review calls return a String.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.TargetingInformationModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuctionTradeApi {

    @FormUrlEncoded
    @POST("appGeneralService/basicInformation")
    Observable<CommonResult<AuctionTraderModel>> getAuctionTradeBaseInfo(@Field("params") String json);

    /**
     * Shares its path with CommissionApi.buyerWithDrawal, which reads the same response data as a
     * String instead of a Boolean.
     */
    @FormUrlEncoded
    @POST("appGeneralService/withdrawal")
    Observable<CommonResult<Boolean>> withdraw(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/transactionBuy")
    Observable<CommonResult<Boolean>> transaction(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/obtainingPrice")
    Observable<CommonResult<List<BiddingModel>>> getObtainingPrice(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/getTargetingInformation")
    Observable<CommonResult<TargetingInformationModel>> getTargetingInformation(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/orientationVerificationCode")
    Observable<CommonResult<String>> sendCode(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/orientation")
    Observable<CommonResult<String>> orientation(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/targetedReview")
    Observable<CommonResult<String>> targetedReview(@Field("params") String json);
}
