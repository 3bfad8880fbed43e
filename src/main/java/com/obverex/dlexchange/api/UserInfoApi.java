/*
 * Declares form-encoded POST calls under the appGeneralService and clientApplyService paths. Each
 * call sends one "params" string and returns an Observable of CommonResult, decoded as a string,
 * an org.json JSONObject or a model type.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.CheckResponseModel;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.FondModel;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserInfoApi {

    @FormUrlEncoded
    @POST("appGeneralService/checkIn")
    Observable<CommonResult<String>> checkIn(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/updateTraderUserPwd")
    Observable<CommonResult<String>> changePassword(@Field("params") String params);

    @FormUrlEncoded
    @POST("clientApplyService/findByClientApply")
    Observable<CommonResult<ClientApplyModel>> getUserInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("clientApplyService/checkInInquiry")
    Observable<CommonResult<CheckResponseModel>> checkInquiry(@Field("params") String params);

    /**
     * The reply type is org.json's JSONObject; the other calls here use model classes or strings.
     */
    @FormUrlEncoded
    @POST("clientApplyService/modifyClientApply")
    Observable<CommonResult<JSONObject>> saveUserInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/verificationCode")
    Observable<CommonResult<String>> sendVerificationCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/findByOperSubAccountCapital")
    Observable<CommonResult<FondModel>> getAccount(@Field("params") String params);

    /**
     * myRelease and myRelease2 post to the same appGeneralService/myRelease path but decode the
     * reply as different model lists, so the caller chooses the expected shape by which method it
     * calls.
     */
    @FormUrlEncoded
    @POST("appGeneralService/myRelease")
    Observable<CommonResult<List<BiddingPostersModel>>> myRelease(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/myRelease")
    Observable<CommonResult<List<CommentModel>>> myRelease2(@Field("params") String params);



}
