/*
 * Presenter for an out-settlement screen that loads the goods-type config map, pages depot orders,
 * requests a verification code and submits an order state change, reporting each result to
 * OutSettlementView. Each method builds a string map where needed, passes an Observer to one of
 * two models, registers the subscription through addDisposable, and touches the view only while it
 * is attached. Status code 0 means success, the two token-invalid constants route to goLogin, and
 * any other code or transport error goes to the matching Fail callback as text. getVerCode is the
 * exception, sending every non-zero code to getVerCodeFail without a login check.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.model.CDManagementModel
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlementView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgentCDManagementListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutSettlementPresent : BasePresenter<OutSettlementView>() {
    /**
     * Serves the depot order list, the verification code request and the order update.
     */
    val model: CDManagementModel = CDManagementModel()
    /**
     * Used only for the goods-type config map.
     */
    val model2: AgreementTransactionModel = AgreementTransactionModel()
    fun getConfigTypeMap() {
        model2.getConfigTypeMap(object : Observer<BaseResponse2> {
            // Left empty because every view update happens in onNext or onError.
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                // A response that arrives after the view has detached is dropped without any
                // callback.
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        val gson = Gson()
                        // The untyped message is turned back into JSON and parsed again, which
                        // converts its generic form into a typed GoodsTypeBean.
                        getView()?.getConfigTypeMapSuccess(gson.fromJson(gson.toJson(value.message), GoodsTypeBean::class.java))
                    } else if (value.statusCode != Constants.NET_TOKEN_INVI_1 && value.statusCode != Constants.NET_TOKEN_INVI_2) {
                        // Reached for a non-zero code that matches neither token-invalid constant,
                        // and toString() hands the view text whatever type message has.
                        getView()?.getConfigTypeMapFail(value.message.toString())
                    } else {
                        // 1001 and 1002 send the user back to login
                        getView()?.goLogin()
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // Throwable.message may be null, and toString() then passes the text "null"
                    // rather than failing.
                    getView()?.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }
    /**
     * Every filter and paging value is sent as a string under a key of the same name, so
     * currentPage "1" with pageSize "10" asks for the first page of ten orders.
     */
    fun getListDepotOrder(orderType:String,grainType:String,orderYear:String,orderGbgrade:String,orderOrinum:String,currentPage:String,pageSize:String) {
        val map = mutableMapOf<String, String>()
        map["orderType"] = orderType
        map["grainType"] = grainType
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["orderOrinum"] = orderOrinum
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getListDepotOrder(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        val gson = Gson()
                        // Only the records list of the parsed page reaches the view, and the
                        // paging fields are discarded.
                        getView()?.getListDepotOrderSuccess(gson.fromJson(gson.toJson(value.message), AgentCDManagementListBean::class.java).records)
                    } else if (value.statusCode != Constants.NET_TOKEN_INVI_1 && value.statusCode != Constants.NET_TOKEN_INVI_2) {
                        getView()?.getListDepotOrderFail(value.message.toString())
                    } else {
                        getView()?.goLogin()
                    }
                }
            }
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    getView()?.getListDepotOrderFail(e.message.toString())
                }
            }

        })
    }
    /**
     * Only the phone number is sent, and the response carries no data beyond its status.
     */
    fun getVerCode(phone: String) {
        val map = mutableMapOf<String, String>()
        map["phone"] = phone
        model.getVerCode(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(value: BaseResponse) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        getView()?.getVerCodeSuccess()
                    } else {
                        // With no token check here, a token-invalid code is reported as an
                        // ordinary failure and the user is not sent to login.
                        getView()?.getVerCodeFail(value.message)
                    }
                }
            }
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    getView()?.getVerCodeFail(e.message.toString())
                }
            }

        })
    }
    /**
     * Sends the order id and the SMS code through cancelDepotOrder, so the code must already have
     * been requested with getVerCode.
     */
    fun updateAvailableDepotOrder(orderID: String, phoneCode: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["phoneCode"] = phoneCode
        // Fixed for every call from this presenter, so a caller cannot choose a different state.
        map["state"] = "2"
        model.cancelDepotOrder(map, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        // The success callback carries no data, so the view must refresh its own
                        // list to see the change.
                        getView()?.updateAvailableDepotOrderSuccess()
                    } else if (value.statusCode != Constants.NET_TOKEN_INVI_1 && value.statusCode != Constants.NET_TOKEN_INVI_2) {
                        getView()?.updateAvailableDepotOrderFail(value.message.toString())
                    } else {
                        getView()?.goLogin()
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    getView()?.updateAvailableDepotOrderFail(e.message.toString())
                }
            }

        })
    }
}
