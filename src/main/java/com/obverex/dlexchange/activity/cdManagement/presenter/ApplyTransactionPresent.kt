/*
 * Drives the transfer-application screen: it collects form values into a String map, sends them
 * through CDManagementModel and turns each reply into a call on ApplyTransactionView. Both
 * requests follow one result rule. A statusCode of 0 is success, either token-invalid constant
 * sends the user to login, and any other code or a transport error reports failure with a text
 * message. Every subscription is handed to addDisposable, and view callbacks run only while
 * isViewAttached() is true.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.model.CDManagementModel
import com.obverex.dlexchange.activity.cdManagement.view.ApplyTransactionView
import com.obverex.dlexchange.bean.DepotGrainBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ApplyTransactionPresent : BasePresenter<ApplyTransactionView>() {

    /**
     * One model per presenter, so its Retrofit service is created when the presenter is.
     */
    private val model = CDManagementModel()

    //代理申请转让
    fun updateAvailableDepotOrder(
        orderID: String,
        orderStartdate: String,
        orderEnddate: String,
        orderQuotedprice: String,
        orderMinprice: String,
        orderMinton: String,
        orderDelaymoreday: String,
        orderTradmarket: String,
        orderType: String,
        state: String,
        orderSpecial: String,
        orderSpecialTradtime: String
    ) {
        // The keys are the exact form field names the POST sends, and every argument is stored as
        // given, including empty strings, with no field checked here.
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["orderStartdate"] = orderStartdate
        map["orderEnddate"] = orderEnddate
        map["orderQuotedprice"] = orderQuotedprice
        map["orderMinprice"] = orderMinprice
        map["orderMinton"] = orderMinton
        map["orderDelaymoreday"] = orderDelaymoreday
        map["orderTradmarket"] = orderTradmarket
        map["orderType"] = orderType
        map["state"] = state
        map["orderSpecial"] = orderSpecial
        map["orderSpecialTradtime"] = orderSpecialTradtime
        model.updateAvailableDepotOrder(map, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // Replies that arrive after the view detaches are dropped without any callback.
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.updateAvailableDepotOrderSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // The failure text is t.message.toString(), so if message is null the view
                        // receives the text "null".
                        view.updateAvailableDepotOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A Throwable without a message yields the text "null" here.
                    view.updateAvailableDepotOrderFail(e.message.toString())
                }
            }
        })
    }

    //获取粮源购销库点管理 粮食品种 仓库地址
    fun getDepotGrain() {
        // Left empty, so the grain request carries no query parameters.
        val map = mutableMapOf<String, String>()
        model.getDepotGrain(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // message arrives untyped, so it is serialized back to JSON and parsed
                        // again into DepotGrainBean, and any field missing from that JSON is left
                        // unset by Gson.
                        val listBean = gson.fromJson(gson.toJson(message), DepotGrainBean::class.java)
                        view.getDepotGrainSuccess(listBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getDepotGrainFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getDepotGrainFail(e.message.toString())
                }
            }
        })
    }
}
