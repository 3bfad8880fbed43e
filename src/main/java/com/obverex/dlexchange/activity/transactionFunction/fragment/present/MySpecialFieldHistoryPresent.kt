/*
 * Loads a grain type list and a seller's filtered order history through AgreementTransactionModel,
 * and reports each to a MySpecialFieldHistoryView. The two requests share one flow. The
 * subscription goes to addDisposable, nothing reaches a detached view, and statusCode 0 leads to
 * the Success callback. The two Constants token codes lead to goLogin, and any other code or
 * stream error leads to the Fail callback. History results are parsed with SpecialFiedlBean, the
 * same bean the MySpecialFieldPresenter uses for its list.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldHistoryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.SpecialFiedlBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MySpecialFieldHistoryPresent : BasePresenter<MySpecialFieldHistoryView>() {

    /**
     * Both requests below use this single model instance.
     */
    val model: AgreementTransactionModel = AgreementTransactionModel()


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The Disposable is given to the base presenter before the response is handled.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Callbacks that arrive after the view has detached are ignored.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // message is re-serialized with Gson and parsed as GoodsTypeBean so
                        // allGrainList can be read from it.
                        val allGrainList = gson.fromJson(gson.toJson(message), GoodsTypeBean::class.java).allGrainList
                        view.getConfigTypeMapSuccess(allGrainList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Any code other than 0 or the two token codes is shown as a failure with
                        // the server message as text.
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message is passed on as the text "null".
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }

    /**
     * 获取卖家历史提特定转单
     */
    fun getSellOrderHistory(quotedID: String, orderTradmarket: String, orderYear: String, orderGbgrade: String, grainID: String, orderSpecial: String, orderNowState: String, startDate: String, endDate: String, currentPage: String, pageSize: String) {
        // Each filter and paging value is stored under a fixed key, and empty strings stay in the
        // map. For example, startDate and endDate are sent as given, with no check that one comes
        // before the other.
        val map = mutableMapOf<String, String>()
        map["orderTradmarket"] = orderTradmarket
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["quotedID"] = quotedID
        map["grainID"] = grainID
        map["orderSpecial"] = orderSpecial
        map["orderNowState"] = orderNowState
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize

        // The model's getSellOrderHistory call receives the whole map in a single request.
        model.getSellOrderHistory(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // The history page is parsed as SpecialFiedlBean, and only its records
                        // list is forwarded.
                        val records = gson.fromJson(gson.toJson(message), SpecialFiedlBean::class.java).records
                        view.getSellOrderHistorySuccess(records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // The token codes were already handled above, so this reports any
                        // remaining nonzero code.
                        view.getSellOrderHistoryFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Stream errors such as network failures reach the same Fail callback as
                    // server-side errors.
                    view.getSellOrderHistoryFail(e.message.toString())
                }
            }

        })
    }

}
