/*
 * Loads one page of the articles the user has commented on. getArticleListByType passes the paging
 * values to NewsModel.getMyCommitArticleList, and the observer sends the records of a parsed
 * NewsBean on status 0, sends either token code to login, and reports anything else as a failure
 * message.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.news.bean.NewsBean
import com.obverex.dlexchange.activity.news.model.NewsModel
import com.obverex.dlexchange.activity.userCenter.view.MyCommentsView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyCommentsPresent : BasePresenter<MyCommentsView>() {
    val model = NewsModel()

    fun getArticleListByType(
        currentPage: String,
        pageSize: String
    ) {
        val params = LinkedHashMap<String, String>()
        // Both paging values are sent as strings; pageSize is inserted before currentPage, and
        // LinkedHashMap keeps that order.
        params["pageSize"] = pageSize
        params["currentPage"] = currentPage
        model.getMyCommitArticleList(
            params,
            object : Observer<BaseResponse2> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    if (isViewAttached) {
                        when (t.statusCode) {
                            0 -> {
                                val json = t.message
                                // Only the records field of the parsed NewsBean reaches the view;
                                // the other page fields are dropped here.
                                val list = Gson().fromJson(Gson().toJson(json), NewsBean::class.java).records
                                view.getArticleListByTypeSuccess(list)
                            }
                            Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                            else -> view.getArticleListByTypeFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached)
                        // A transport error ends in the same fail callback as a non-zero status,
                        // with the throwable's message as the text.
                        view.getArticleListByTypeFail(e.message.toString())
                }

                override fun onComplete() {

                }
            })
    }
}
