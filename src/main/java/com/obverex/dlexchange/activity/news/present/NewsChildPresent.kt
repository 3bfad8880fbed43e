/*
 * Loads one page of articles of one type for NewsChildView. getArticleListByType packs the paging
 * and type arguments into a query map and hands it to NewsModel with an inline Observer. That
 * Observer routes the reply: status 0 becomes the records of a NewsBean, the two token codes send
 * the user to login, and any other code or thrown error becomes failure text.
 */
package com.obverex.dlexchange.activity.news.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.news.bean.NewsBean
import com.obverex.dlexchange.activity.news.model.NewsModel
import com.obverex.dlexchange.activity.news.view.NewsChildView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Kotlin类的作用： 新闻列表
 */
class NewsChildPresent : BasePresenter<NewsChildView>() {

    val model: NewsModel = NewsModel()

    /**
     * 根据文章类型获取指定文章列表
     * @param url 接口路径
     * @param articleType 文章类型 0:供求、1：点拨、2：行情、3：课堂、4：专辑
     * @param currentPage 分页页数
     * @param pageSize 分页显示条数
     */
    fun getArticleListByType(url:String,articleType: String, currentPage: String, pageSize: String) {
        // mutableMapOf keeps insertion order, and every value is already a String because the
        // service takes Map<String, String>.
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["articleType"] = articleType

        model.getArticleListByType(url,map, object : Observer<BaseResponse2> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // Results that arrive after the view has detached are dropped. On status 0, message is
            // written out as JSON and parsed again as NewsBean, so only its records reach the
            // view.
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val date = t.message
                            val gson = Gson()
                            val jsonString = gson.toJson(date)
                            val bean = gson.fromJson(jsonString, NewsBean::class.java)
                            getView().getArticleListByTypeSuccess(bean.records)
                        }
                        //  1001：用户未注册、1002：用户未认证
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> getView().goLogin()
                        else -> getView().getArticleListByTypeFail(t.message.toString())
                    }
                }
            }

            // A null exception message still reaches the view as the text "null", because Kotlin's
            // toString on a null receiver returns that.
            override fun onError(e: Throwable) {

                if (isViewAttached()) {
                    getView().getArticleListByTypeFail(e.message.toString())
                }

            }

            override fun onComplete() {

            }

        })
    }

}
