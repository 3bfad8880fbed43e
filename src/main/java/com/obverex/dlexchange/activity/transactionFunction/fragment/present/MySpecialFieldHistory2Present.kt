/*
 * Loads a grain type list and a filtered, paged order history through AgreementTransactionModel,
 * and reports both to a MySpecialFieldHistory2View. Each request registers its subscription with
 * addDisposable and ignores results once the view has detached. It treats statusCode 0 as success
 * and routes the two Constants token codes to goLogin. Any other code, or an error from the
 * stream, goes to the request's Fail callback. The history request uses the model's
 * getBuyOrderHistory call even though the presenter and view methods are named
 * getSellOrderHistory.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldHistory2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyOrderHistoryListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MySpecialFieldHistory2Present : BasePresenter<MySpecialFieldHistory2View>() {

    /**
     * The model is created with the presenter, and both requests go through it.
     */
    val model: AgreementTransactionModel = AgreementTransactionModel()


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is handed to the base presenter as soon as the request starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A response that arrives after the view detaches is discarded without any
                // callback.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // The untyped message is turned into JSON and read back as GoodsTypeBean,
                        // and only allGrainList is forwarded.
                        val allGrainList = gson.fromJson(gson.toJson(message), GoodsTypeBean::class.java).allGrainList
                        view.getConfigTypeMapSuccess(allGrainList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Nonzero codes outside the token pair report the server message,
                        // converted to a string.
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }

    fun getSellOrderHistory(quotedID: String, orderTradmarket: String, orderYear: String, orderGbgrade: String, grainID: String, orderSpecial: String, orderNowState: String, startDate: String, endDate: String, currentPage: String, pageSize: String) {
        // The eleven arguments become eleven string entries in the request map, including empty
        // ones. For example, currentPage "2" with pageSize "10" asks for the second page of ten
        // records.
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

        // The request goes through getBuyOrderHistory, and the result is read with
        // BuyOrderHistoryListBean below.
        model.getBuyOrderHistory(map, object : Observer<BaseResponse2> {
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
                        // Only records is passed to getSellOrderHistorySuccess; the rest of the
                        // parsed bean is dropped.
                        val records = gson.fromJson(gson.toJson(message), BuyOrderHistoryListBean::class.java).records
                        view.getSellOrderHistorySuccess(records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getSellOrderHistoryFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // When the exception has no message, the view gets the text "null".
                    view.getSellOrderHistoryFail(e.message.toString())
                }
            }

        })
    }

}
