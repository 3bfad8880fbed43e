/*
 * Fetches one page of the combined notice list and hands the outcome to an AllNewsView. The paging
 * values go into an ordered map, UserCenterModel issues the request, and the observer turns the
 * BaseResponse2 into records, a login redirect or error text. Each callback checks isViewAttached
 * first, so results that arrive after the view is gone are dropped.
 */
package com.obverex.dlexchange.activity.userCenter.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.fragment.view.AllNewsView
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.bean.FeedHistoryListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class AllNewsPresent : BasePresenter<AllNewsView>() {

    private val model = UserCenterModel()


    fun getAllNoticeList(currentPage: String, pageSize: String) {
        // Insertion order is kept, so the query lists currentPage before pageSize.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize

        model.getAllNoticeList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    // Status 0 means success, and either token code from Constants sends the user
                    // to login. Any other status shows the response message as the failure text.
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // Turning message back into JSON lets Gson map whatever object it holds
                        // onto FeedHistoryListBean.
                        val feedHistoryListBean = gson.fromJson(gson.toJson(message), FeedHistoryListBean::class.java)

                        view!!.getAllNoticeListSuccess(feedHistoryListBean.records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view!!.goLogin()
                    } else {
                        view!!.getAllNoticeListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view!!.getAllNoticeListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }


}
