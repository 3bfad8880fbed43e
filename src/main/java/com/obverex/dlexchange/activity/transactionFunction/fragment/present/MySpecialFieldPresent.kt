/*
 * Loads a grain type list and a paged list of special sell orders through
 * AgreementTransactionModel, and reports each to a MySpecialFieldView. Both requests pass their
 * subscription to addDisposable and do nothing unless a view is attached. They treat statusCode 0
 * as success and send the user to login on either Constants token code. Every other outcome,
 * including stream errors, reaches the matching Fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.SpecialFiedlBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MySpecialFieldPresent : BasePresenter<MySpecialFieldView>() {

    /**
     * The model is built once here and used by both requests.
     */
    val model: AgreementTransactionModel = AgreementTransactionModel()


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is registered with the base presenter when the request starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // Gson converts the untyped message to JSON and back into GoodsTypeBean,
                        // and only allGrainList is kept.
                        val allGrainList = gson.fromJson(gson.toJson(message), GoodsTypeBean::class.java).allGrainList
                        view.getConfigTypeMapSuccess(allGrainList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // A nonzero code that is not a token code reports the message as a string.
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

    /**
     * This request filters by a state key, where the history presenters use orderNowState.
     */
    fun getSellSpecialOrderList(quotedID: String, state: String, orderGbgrade: String, orderYear: String, startDate: String, endDate: String, grainID: String, currentPage: String, pageSize: String) {
        // The nine arguments map one-to-one to string keys, and blank values are still sent. For
        // example, currentPage "1" and pageSize "15" request the first fifteen records.
        val map = mutableMapOf<String, String>()
        map["quotedID"] = quotedID
        map["state"] = state
        map["orderGbgrade"] = orderGbgrade
        map["orderYear"] = orderYear
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["grainID"] = grainID
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize

        // The request goes out through the model's getSellSpecialOrderList call.
        model.getSellSpecialOrderList(map, object : Observer<BaseResponse2> {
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
                        // The response is parsed as SpecialFiedlBean, and the view receives only
                        // its records list.
                        val records = gson.fromJson(gson.toJson(message), SpecialFiedlBean::class.java).records
                        view.getSellSpecialOrderListSuccess(records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getSellSpecialOrderListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If the exception has no message, the view receives the text "null".
                    view.getSellSpecialOrderListFail(e.message.toString())
                }
            }

        })
    }

}
