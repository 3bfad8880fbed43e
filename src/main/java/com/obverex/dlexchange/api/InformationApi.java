package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.SpotGoodsModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 资讯信息相关
 */

public interface InformationApi {

    //获取现货行情
    @FormUrlEncoded
    @POST("appGeneralService/getCashQuoteMarket")
    Observable<CommonResult<HashMap<String, List<SpotGoodsModel>>>> getSpotMarket(@Field("params") String params);

    /**
     * 资讯点赞
     */
    @FormUrlEncoded
    @POST("appGeneralService/saveInformationManagementID")
    Observable<CommonResult<Boolean>> saveInformationManagement(@Field("params") String params);

    /**
     * 获取点赞信息
     */
    @FormUrlEncoded
    @POST("appGeneralService/findByInformationManagementID")
    Observable<CommonResult<PageResult<List<InformationModel>>>> getSc(@Field("params") String params);

    /**
     * 资讯取消喜欢
     */
    @FormUrlEncoded
    @POST("appGeneralService/saveInformationManagement")
    Observable<CommonResult<Boolean>> likeInformationManagement(@Field("params") String params);

    /**
     * 获取推荐资讯
     */
    @FormUrlEncoded
    @POST("appGeneralService/findByInformationManagement")
    Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationManagement(@Field("params") String params);

    /**
     * 获取推荐资讯下面的评论内容
     */
    @FormUrlEncoded
    @POST("appGeneralService/findByComment")
    Observable<CommonResult<PageResult<List<CommentModel>>>> getComments(@Field("params") String params);

    /**
     * 保存评论
     */
    @FormUrlEncoded
    @POST("appGeneralService/saveComment")
    Observable<CommonResult<CommentModel>> saveComment(@Field("params") String params);


}
