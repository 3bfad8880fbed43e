/*
 * Serves the outbound history screen: it fetches a filtered, paged history list and the grain type
 * list used for filtering. Both requests subscribe an Observer that registers its disposable. On
 * status 0 the Observer parses the message into a bean with Gson and passes on only one list
 * field. The two token-invalid codes lead to login, and other codes or errors reach the fail
 * callbacks, all only while the view is attached.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.HistoryQueryActView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HistoryQueryActPresent : BasePresenter<HistoryQueryActView>() {
    val model = BartererSettlementModel()

    /**
     * Every filter defaults to an empty string and pageSize to "10". For example, a call with only
     * currentPage = "2" sends pageSize 10, page 2 and five empty filters.
     */
    fun getOrderOutHistoryList(
        grainID: String = "",
        orderOutnum: String = "",
        orderContract: String = "",
        startTime: String = "",
        endTime: String = "",
        currentPage: String = "",//页数
        pageSize: String = "10"
    ) {
        val map = mutableMapOf<String, String>()
        // All seven keys are always put into the map, so empty filters are sent as empty strings
        // rather than left out.
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["grainID"] = grainID
        map["orderOutnum"] = orderOutnum
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["orderContract"] = orderContract
        model.getOrderOutHistoryList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            // The paged response is parsed as HistoryQueryBean, but only its
                            // records list reaches the view, so any other fields of the page are
                            // not passed on.
                            val json =
                                    gs.fromJson(gs.toJson(data), HistoryQueryBean::class.java)
                            view.getOrderOutHistoryListSuccess(json.records)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            // Server failures pass the message as text, and a null message arrives
                            // as "null".
                            view.getOrderOutHistoryListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderOutHistoryListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Loads the grain type configuration used to fill the history filter.
     */
    fun getConfigTypeMap() {
        // This model call takes no parameter map, only the Observer.
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            // The message is parsed as GoodsTypeBean, and only allGrainList is
                            // handed to the view.
                            val json =
                                    gs.fromJson(gs.toJson(data), GoodsTypeBean::class.java)
                            view.getConfigTypeMapSuccess(json.allGrainList)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getConfigTypeMapFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A network error without a message shows up in the view as the text "null".
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
