/*
 * Drives the article detail screen: loading one article, liking or collecting it, and posting a
 * comment. Each method builds a String map of query or form values, calls the matching NewsModel
 * method, and answers through an inline Observer. That Observer registers its Disposable and talks
 * to NewsDetailActView only while the view is attached. Only getArticleDetail maps the token
 * status codes to goLogin and parses a body; giveALike and giveAppraise treat any non-zero status
 * as a failure.
 */
package com.obverex.dlexchange.activity.news.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.news.bean.NewsDetailBean
import com.obverex.dlexchange.activity.news.model.NewsModel
import com.obverex.dlexchange.activity.news.view.NewsDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Kotlin类的作用： 新闻详情
 */
class NewsDetailActPresent : BasePresenter<NewsDetailActView>() {

    val model: NewsModel = NewsModel()

    /**
     * 获取新闻详情
     * @param url 接口路径
     * @param articleId 文章Id
     */
    fun getArticleDetail(url: String,articleId: String = "") {
        // The articleId key is always present in the query map, even when the caller relies on the
        // default argument.
        val map = mutableMapOf<String, String>()
        map["articleId"] = articleId
        model.getArticleDetail(url,map, object : Observer<BaseResponse2> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        // The success payload is a single NewsDetailBean, not a record list, and
                        // it is passed to the view whole.
                        t.statusCode == 0 -> {
                            val date = t.message
                            val gson = Gson()
                            val jsonString = gson.toJson(date)
                            val bean: NewsDetailBean = gson.fromJson(jsonString, NewsDetailBean::class.java)
                            getView().getArticleDetailSuccess(bean)
                        }
                        //  1001：用户未注册、1002：用户未认证
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> getView().goLogin()
                        else -> getView().getArticleDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (isViewAttached()) {
                    getView().getArticleDetailFail(e.message.toString())
                }

            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 点赞或取消点赞 收藏或取消收藏
     * @param articleId 文章Id
     * @param collectionType  1收藏 2点赞
     * @param type  type：1收藏 0 收藏取消  2点赞 1 点赞取消
     */
    fun giveALike(
            articleId: String,
            collectionType: String,
            type: String
    ) {
        // The strings are sent in the form body exactly as given, so callers must already use the
        // codes listed above.
        val map = mutableMapOf<String, String>()
        map["articleId"] = articleId
        map["collectionType"] = collectionType
        map["type"] = type
        model.giveALike(map, object : Observer<BaseResponse> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    // A token status here is not sent to login. Like any other non-zero code, it
                    // reaches giveALikeFail with message as text.
                    if (t.statusCode == 0) {
                        getView().giveALikeSuccess()
                    } else {
                        getView().giveALikeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (isViewAttached()) {
                    getView().giveALikeFail(e.message.toString())
                }

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * 发表评论
     * @param articleId 文章Id
     * @param content  评论内容
     */
    fun giveAppraise(articleId: String, content: String) {
        val map = mutableMapOf<String, String>()
        map["articleId"] = articleId
        map["content"] = content
        // The comment text travels as a url-encoded form field, so Retrofit encodes any special
        // characters in content.
        model.giveAppraise(map, object : Observer<BaseResponse> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        getView().giveAppraiseSuccess()
                    } else {
                        getView().giveAppraiseFail(t.message.toString())
                    }
                }
            }

            // Network or parsing errors also end in giveAppraiseFail, and a null exception message
            // is shown as "null".
            override fun onError(e: Throwable) {

                if (isViewAttached()) {
                    getView().giveAppraiseFail(e.message.toString())
                }

            }

            override fun onComplete() {

            }
        })
    }
}
