/*
 * Loads two kinds of history lists for a HistoryQuery2View from the settlement model, each
 * returned as a JSON array. Both methods build a one-entry parameter map and subscribe an Observer
 * that registers its disposable. On status 0 the Observer converts the message into a typed list
 * with Gson and a TypeToken. Either token-invalid code leads to login, and other codes or network
 * errors go to the matching fail callback, but only while the view is attached.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.HistoryQuery2View
import com.obverex.dlexchange.bean.SearchOrderBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HistoryQuery2Present : BasePresenter<HistoryQuery2View>() {
    /**
     * One model instance is shared by both list requests.
     */
    val model = BartererSettlementModel()

    /**
     *  函数名 ： getHistoryCarryforwardInfoList
     *  功能描述 ：历史结转二次结转接口
     *  参数及说明 ：
     *  @param outID
     */

    fun getHistoryCarryforwardInfoList(outID: String) {
        val map = mutableMapOf<String, String>()
        // The id is sent under the key serviceID, not outID, even though the parameter is named
        // outID.
        map["serviceID"] = outID
        model.getHistoryCarryforwardInfoList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            // A TypeToken is needed because List<SearchOrderBean> loses its
                            // element type at runtime. Parsing with a plain List class would yield
                            // a list of generic maps instead of SearchOrderBean objects.
                            val json: List<SearchOrderBean> =
                                    gs.fromJson(
                                            gs.toJson(data),
                                            object : TypeToken<List<SearchOrderBean>>() {}.type
                                    )
                            // The whole parsed list goes to the view, and an empty JSON array
                            // becomes an empty list.
                            view.getHistoryCarryforwardInfoListSuccess(json)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            // The server's message is passed as text, and a null message becomes
                            // "null".
                            view.getHistoryCarryforwardInfoListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getHistoryCarryforwardInfoListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Fetches the sub-history entries of one contract, keyed by its contract number.
     */
    fun getOrderOutSubHistoryList(orderContract: String) {
        val map = mutableMapOf<String, String>()
        // Only orderContract is sent, so the server selects the records by contract number alone.
        map["orderContract"] = orderContract
        model.getOrderOutSubHistoryList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            // The same TypeToken approach is used as above, here producing
                            // HistoryQueryRecord elements.
                            val json: List<HistoryQueryRecord> =
                                    gs.fromJson(
                                            gs.toJson(data),
                                            object : TypeToken<List<HistoryQueryRecord>>() {}.type
                                    )
                            view.getOrderOutSubHistoryListSuccess(json)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            // A token-invalid code skips the fail callback, so the list stays as
                            // it was while the user is sent to login.
                            view.goLogin()
                        }
                        else -> {
                            view.getOrderOutSubHistoryListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getOrderOutSubHistoryListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

}
