package com.obverex.dlexchange.activity.news.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Kotlin类的作用： 新闻列表
 */
class NewsModel : BaseNetWork() {

    /**
     * Retrofit contract for the article endpoints. GET calls send their map as query parameters,
     * and POST calls send it as form fields. Each key and value in the map becomes one parameter
     * as written.
     */
    interface NetService {

        /**
         * 根据文章类型获取指定文章列表
         * @param url 接口路径
         * @param map 所需参数 articleType：文章类型 0:供求、1：点拨、2：行情、3：课堂、4：专辑
         *                   pageSize：分页显示条数
         *                   currentPage：分页页数
         */
        @GET("/dljy-userservice/{url}")
        fun getArticleListByType(@Path("url", encoded = true) url: String, @QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 获取新闻详情
         * @param url 接口路径
         * @param map 所需参数 articleId：文章Id
         */
        @GET("/dljy-userservice/{url}")
        fun getArticleDetail(@Path("url", encoded = true) url: String, @QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 点赞或取消点赞 收藏或取消收藏
         * @param map 所需参数 articleId：文章Id
         *                    collectionType： 1收藏 2点赞
         *                    type：1收藏 0 收藏取消  2点赞 1 点赞取消
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/banner/colOrLikeArticle")
        fun giveALike(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * 发表评论
         * @param map articleId ：文章ID
         *            content：评论内容
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/banner/commentArticle")
        fun giveAppraise(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * 查询当前用户收藏的文章列表
         * @param map pageSize：分页显示条数
         *            currentPage：分页页数
         */
        @GET("/dljy-userservice/app/banner/getArticleListByCollection")
        fun getArticleListByCollection(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 手机端根据评论集合和文章集合查询我的评论分页列表
         * @param map pageSize：分页显示条数
         *            currentPage：分页页数
         */
        @GET("/dljy-userservice/app/banner/getMyCommitArticleList")
        fun getMyCommitArticleList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

    }

    /**
     * Built once per NewsModel instance from the Retrofit returned by getRetrofit(). Each
     * presenter that creates its own NewsModel gets its own service proxy.
     */
    val service: NewsModel.NetService = getRetrofit().create(NetService::class.java)

    /**
     * 根据文章类型获取指定文章列表
     * @param url 接口路径
     * @param map 所需参数 articleType：文章类型 0:供求、1：点拨、2：行情、3：课堂、4：专辑
     *                   pageSize：分页显示条数
     *                   currentPage：分页页数
     */
    fun getArticleListByType(url: String, map: MutableMap<String, String>, observer: Observer<BaseResponse2>) = setSubscribe(service.getArticleListByType(url, map), observer)

    /**
     * 获取新闻详情
     * @param url 接口路径
     * @param map 所需参数 articleId：文章Id
     */
    fun getArticleDetail(url: String, map: MutableMap<String, String>, observer: Observer<BaseResponse2>) = setSubscribe(service.getArticleDetail(url, map), observer)

    /**
     * 点赞或取消点赞 收藏或取消收藏
     * @param map 所需参数 articleId：文章Id
     *                    collectionType： 1收藏 2点赞
     *                    type：1收藏 0 收藏取消  2点赞 1 点赞取消
     */
    fun giveALike(map: MutableMap<String, String>, observer: Observer<BaseResponse>) = setSubscribe(service.giveALike(map), observer)

    /**
     * 发表评论
     * @param map articleId 文章Id
     *            content  评论内容
     */
    fun giveAppraise(map: MutableMap<String, String>, observer: Observer<BaseResponse>) = setSubscribe(service.giveAppraise(map), observer)

    /**
     * 查询当前用户收藏的文章列表
     * @param map pageSize：分页显示条数
     *            currentPage：分页页数
     */
    fun getArticleListByCollection(map: MutableMap<String, String>, observer: Observer<BaseResponse2>) = setSubscribe(service.getArticleListByCollection(map), observer)

    /**
     * 手机端根据评论集合和文章集合查询我的评论分页列表
     * @param map pageSize：分页显示条数
     *            currentPage：分页页数
     */
    fun getMyCommitArticleList(map: MutableMap<String, String>, observer: Observer<BaseResponse2>) = setSubscribe(service.getMyCommitArticleList(map), observer)

}
