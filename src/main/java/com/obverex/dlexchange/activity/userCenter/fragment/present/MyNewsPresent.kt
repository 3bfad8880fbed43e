/*
 * Fetches one page of notices of a chosen noticeType for a MyNewsView. The request map is built in
 * insertion order and sent through UserCenterModel.getNoticeList. The observer then delivers
 * records on status 0, calls goLogin on either token code from Constants, and otherwise passes the
 * message text on as a failure.
 */
package com.obverex.dlexchange.activity.userCenter.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.fragment.view.MyNewsView
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.bean.FeedHistoryListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class MyNewsPresent : BasePresenter<MyNewsView>() {
    private val model = UserCenterModel()


    fun getNoticeList(noticeType: String, currentPage: String, pageSize: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["noticeType"] = noticeType
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getNoticeList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // Writing message back to JSON and parsing it as FeedHistoryListBean gives
                        // a typed bean from whatever object the response held.
                        val feedHistoryListBean = gson.fromJson(gson.toJson(message), FeedHistoryListBean::class.java)

                        view!!.getNoticeListSuccess(feedHistoryListBean.records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view!!.goLogin()
                    } else {
                        view!!.getNoticeListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Network errors share the fail callback with server rejections, and a null
                    // exception message arrives as the text "null".
                    view!!.getNoticeListFail(e.message.toString())
                }
            }

            // Completion needs no work, because onNext or onError has already reported the
            // outcome.
            override fun onComplete() {

            }

        })
    }


}
