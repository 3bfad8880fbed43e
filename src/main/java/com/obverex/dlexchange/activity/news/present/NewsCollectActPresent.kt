/*
 * Loads the current user's collected articles page by page for NewsCollectActView.
 * getArticleListByCollection builds a pageSize/currentPage map with no article type and passes it
 * with an inline Observer to NewsModel. The Observer reports status 0 as the records of a
 * NewsBean, the token codes as a login request, and other codes or errors as failure text.
 */
package com.obverex.dlexchange.activity.news.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.news.bean.NewsBean
import com.obverex.dlexchange.activity.news.model.NewsModel
import com.obverex.dlexchange.activity.news.view.NewsCollectActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Kotlin类的作用： 新闻收藏列表
 */
class NewsCollectActPresent : BasePresenter<NewsCollectActView>() {

    val model: NewsModel = NewsModel()

    /**
     * 查询当前用户收藏的文章列表
     * @param currentPage 分页页数
     * @param pageSize 分页显示条数
     */
    fun getArticleListByCollection(currentPage: String, pageSize: String) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage

        // The Disposable from onSubscribe goes to addDisposable in BasePresenter before any result
        // arrives.
        model.getArticleListByCollection(map, object : Observer<BaseResponse2> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        // On failure codes message is shown as text, but on success the same field
                        // is read again through Gson as NewsBean, so its shape depends on
                        // statusCode.
                        t.statusCode == 0 -> {
                            val date = t.message
                            val gson = Gson()
                            val jsonString = gson.toJson(date)
                            val bean = gson.fromJson(jsonString, NewsBean::class.java)
                            getView().getArticleListByCollectionSuccess(bean.records)
                        }
                        //  1001：用户未注册、1002：用户未认证
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> getView().goLogin()
                        else -> getView().getArticleListByCollectionFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (isViewAttached()) {
                    getView().getArticleListByCollectionFail(e.message.toString())
                }

            }

            // Completion needs no handling, because every outcome is already reported in onNext or
            // onError.
            override fun onComplete() {

            }

        })
    }

}
