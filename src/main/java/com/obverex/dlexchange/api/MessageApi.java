package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.MessageModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息中心API
 */

public interface MessageApi {
    //消息列表
    @FormUrlEncoded
    @POST("appGeneralService/findByNotificationMessage")
    Observable<CommonResult<List<MessageModel>>> getMessageList(@Field("params") String params);

    //标记已读
    @FormUrlEncoded
    @POST("appGeneralService/saveNotificationMessage")
    Observable<CommonResult<Boolean>> tagMessageList(@Field("params") String params);
}
