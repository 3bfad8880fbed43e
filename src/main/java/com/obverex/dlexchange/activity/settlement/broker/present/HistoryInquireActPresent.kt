/*
 * Loads a paged, filterable history of orders and the grain type list, passing both to
 * HistoryInquireActView. Each request goes through BrokerSettlementModel with an RxJava Observer
 * and is registered with the base presenter through addDisposable. History list requests are also
 * kept in listRequests, so a request for page "1" can drop every earlier list request still in
 * flight before its own reply arrives. Replies count only while the view is attached: status 0 is
 * success, the token status codes ask for a new login, and anything else goes to the Fail
 * callback.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.HistoryInquireBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.HistoryInquireActView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HistoryInquireActPresent : BasePresenter<HistoryInquireActView>() {

    val model = BrokerSettlementModel()
    // List requests not yet dropped; a first-page request (search, filter, refresh) drops them.
    private val listRequests = CompositeDisposable()

    /**
     * All filters are strings and default to empty, and pageSize defaults to "10". An empty
     * currentPage is not treated as a first page, since only the exact string "1" clears earlier
     * requests.
     */
    fun getOrderOutHistoryList(
        grainID: String = "",
        orderOutnum: String = "",
        startTime: String = "",
        endTime: String = "",
        currentPage: String = "",
        pageSize: String = "10"
    ) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["grainID"] = grainID
        map["orderOutnum"] = orderOutnum
        map["startTime"] = startTime
        map["endTime"] = endTime
        model.getOrderOutHistoryList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // A new first page replaces the list, so the answer of an older list request (a
                // further page, an earlier keyword) would clear or append the wrong page.
                if (currentPage == "1") listRequests.clear()
                // The clear runs before the add, so the new subscription is never disposed by its
                // own call. clear() leaves the CompositeDisposable usable, whereas after dispose()
                // every later add would be disposed at once. With currentPage "2", earlier
                // requests keep running and their replies still reach the view.
                listRequests.add(d)
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        val ob = gson.toJson(t.message)
                        val dataBean = gson.fromJson(ob, HistoryInquireBean::class.java)
                        // Only the records of the parsed page reach the view.
                        view.getOrderOutHistoryListSuccess(dataBean.records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // these status codes require logging in again
                        view.goLogin()
                    } else {
                        view.getOrderOutHistoryListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderOutHistoryListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        val ob = gson.toJson(t.message)
                        val dataBean = gson.fromJson(ob, GoodsTypeBean::class.java)
                        // Only allGrainList from the parsed GoodsTypeBean is passed on to the
                        // view.
                        view.getConfigTypeMapSuccess(dataBean.allGrainList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // these status codes require logging in again
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
