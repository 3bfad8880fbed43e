/*
 * Loads the user's feedback history, one page at a time, as a notice list through UserCenterModel.
 * Each request fixes noticeType to "4" and adds the caller's paging values. The response message
 * is parsed into FeedHistoryListBean and its records go to FeedBackHistoryView. Either
 * invalid-token code leads to goLogin. Other statuses and stream errors go to getNoticeListFail.
 * Every callback checks isViewAttached first, so results for a detached view are ignored.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.FeedBackHistoryView
import com.obverex.dlexchange.bean.FeedHistoryListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FeedBackHistoryPresent : BasePresenter<FeedBackHistoryView>() {

    /**
     * Private model instance that issues the notice-list request.
     */
    private val model = UserCenterModel()

    /**
     * 获取通知列表
     */
    fun getNoticeList(currentPage: String, pageSize: String) {
        val map = mutableMapOf<String, String>()
        // noticeType "4" selects this category of notice; FeedBackPresent.saveNotice uses the same
        // value, so saved feedback and this list share a category.
        map["noticeType"] = "4"
        // Paging values are strings sent as given; for example, ("1", "10") requests the first
        // page of ten items.
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getNoticeList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val tc = t.message

                        val gson = Gson()
                        // message is re-serialized to JSON and parsed into FeedHistoryListBean,
                        // because it does not arrive typed.
                        val jsonStr = gson.toJson(tc)

                        val querySystemNoticeBean =
                            gson.fromJson<FeedHistoryListBean>(jsonStr, FeedHistoryListBean::class.java)
                        // Only records is passed on, so the view sees just this page's items.
                        val querySystemNoticeItemBean = querySystemNoticeBean.records

                        view.getNoticeListSuccess(querySystemNoticeItemBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Other nonzero statuses use message's string form as the error text.
                        view.getNoticeListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Stream errors reuse the same failure callback; a null message becomes
                    // "null".
                    view.getNoticeListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
