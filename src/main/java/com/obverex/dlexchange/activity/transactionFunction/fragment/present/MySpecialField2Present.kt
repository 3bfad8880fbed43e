/*
 * Loads a grain type list and a page of special buy orders through AgreementTransactionModel, and
 * reports each result to a MySpecialField2View. Both requests follow one pattern. The subscription
 * goes to the base presenter's addDisposable, and callbacks are dropped while no view is attached.
 * A statusCode of 0 means success, the two Constants token codes send the user to login, and any
 * other code or a stream error goes to the matching Fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialField2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgreementTransactionBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MySpecialField2Present : BasePresenter<MySpecialField2View>() {

    /**
     * A single model instance serves both requests for the life of this presenter.
     */
    val model: AgreementTransactionModel = AgreementTransactionModel()


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is passed to the base presenter's addDisposable before any
                // result can arrive.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // message has no fixed type here, so it is serialized to JSON and parsed
                        // back as GoodsTypeBean just to read allGrainList.
                        val allGrainList = gson.fromJson(gson.toJson(message), GoodsTypeBean::class.java).allGrainList
                        view.getConfigTypeMapSuccess(allGrainList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // This branch gets every nonzero code other than the two token codes, and
                        // the view receives the server message as text.
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Throwable.message may be null, in which case the view receives the text
                    // "null".
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }




    fun getBuySpecialOrderList(quotedID: String, grainID: String, orderGbgrade: String, orderYear: String, currentPage: String, pageSize: String) {

        // Every filter is always added as a string, so a blank filter is sent as an empty value
        // rather than left out. For example, grainID "g2", currentPage "1" and pageSize "20" give
        // entries grainID=g2, currentPage=1 and pageSize=20 beside the other three.
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize

        model.getBuySpecialOrderList(map, object : Observer<BaseResponse2> {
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
                        // Only the records list of the parsed AgreementTransactionBean reaches the
                        // view.
                        val records = gson.fromJson(gson.toJson(message), AgreementTransactionBean::class.java).records
                        view.getBuySpecialOrderListSuccess(records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getBuySpecialOrderListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getBuySpecialOrderListFail(e.message.toString())
                }
            }

        })
    }

}
