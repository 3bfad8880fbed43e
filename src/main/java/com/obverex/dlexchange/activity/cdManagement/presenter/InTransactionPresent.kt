/*
 * Loads data for an in-transaction order screen and passes each outcome to InTransactionView. It
 * fetches the goods-type configuration, fetches a page of depot orders, requests a verification
 * code for a phone number and updates an order's state. Each public method builds a string
 * parameter map and hands it to a model along with an anonymous RxJava Observer, and that observer
 * registers its Disposable through addDisposable. Replies are read only while isViewAttached() is
 * true. A statusCode of 0 means success, the two token-invalid constants send the view to login,
 * and any other code or a thrown error becomes a fail callback carrying the message text.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.model.CDManagementModel
import com.obverex.dlexchange.activity.cdManagement.view.InTransactionView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgentCDManagementListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InTransactionPresent : BasePresenter<InTransactionView>() {

    /**
     * Serves the verification-code, depot-order list and order-update requests, while model2
     * serves only the configuration lookup.
     */
    private val model = CDManagementModel()
    val model2 = AgreementTransactionModel()


    /**
     * Takes no parameters, and on success decodes the response message into GoodsTypeBean.
     */
    fun getConfigTypeMap() {
        model2.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        // The untyped message is written back to JSON and parsed again so that
                        // Gson can bind its content to the typed GoodsTypeBean.
                        var json = Gson().toJson(value.message)
                        var goodsTypeBean = Gson().fromJson(json, GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(goodsTypeBean)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.getConfigTypeMapFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // e.message can be null, and calling toString() on null yields the text
                    // "null", which is what the view then receives.
                    view.getConfigTypeMapFail(e.message.toString())
                }

            }
        })
    }

    /**
     * Only the phone number is sent, and every nonzero statusCode, the token-invalid ones
     * included, goes to getVerCodeFail instead of goLogin.
     */
    fun getVerCode(phone: String) {
        val map: MutableMap<String, String> = linkedMapOf()
        map.put("phone", phone)
        model.getVerCode(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.getVerCodeSuccess()
                    } else
                        view.getVerCodeFail(t.message)
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getVerCodeFail(e.message.toString())
                }
            }

        })
    }

    /**
     * All seven filter and paging values travel as strings, and the linked map keeps insertion
     * order, so currentPage is the second entry here.
     */
    fun getListDepotOrder(
            orderType: String, grainType: String, orderYear: String, orderGbgrade: String
            , orderOrinum: String, currentPage: String, pageSize: String
    ) {
        val map: MutableMap<String, String> = linkedMapOf()
        map.put("orderType", orderType)
        map.put("currentPage", currentPage)
        map.put("grainType", grainType)
        map.put("orderYear", orderYear)
        map.put("orderOrinum", orderOrinum)
        map.put("orderGbgrade", orderGbgrade)
        map.put("pageSize", pageSize)
        model.getListDepotOrder(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        var json = Gson().toJson(value.message)
                        var list = Gson().fromJson(json, AgentCDManagementListBean::class.java)
                        // Only the records of the parsed page reach the view, and the other fields
                        // of AgentCDManagementListBean are not forwarded.
                        view.getListDepotOrderSuccess(list.records)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.getListDepotOrderFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getListDepotOrderFail(e.message.toString())
                }

            }
        })
    }

    /**
     * Sends orderID, phoneCode and state together in a single map, and a success is reported with
     * the requested state.
     */
    fun updateAvailableDepotOrder(orderID: String, phoneCode: String, state: String) {
        val map: MutableMap<String, String> = linkedMapOf()
        map.put("orderID", orderID)
        map.put("phoneCode", phoneCode)
        map.put("state", state)
        model.updateAvailableDepotOrder(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        // The response body is not read on success, so the state passed back here
                        // is the one that was requested, not one returned by the server.
                        view.updateAvailableDepotOrderSuccess(state)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.updateAvailableDepotOrderFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A failed update leaves the view to decide whether to keep or revert whatever
                    // it showed for the new state.
                    view.updateAvailableDepotOrderFail(e.message.toString())
                }
            }

        })
    }
}
