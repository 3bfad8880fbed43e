/*
 * Drives the warehousing confirmation screen: it loads the buyer's outbound car list, stores cars
 * through either the plain or the loss-interest request, and reads and submits a carry-forward
 * order, each keyed by outID. Every method builds a string parameter map, calls the matching
 * BartererSettlementModel request, passes the subscription to addDisposable, and answers
 * WarehousingConfirmActView only while it is attached. Status 0 means success. getOutCarBuyerList,
 * getCarryforwardOrderInfo and carryForwardOrder also send the two token-invalid codes to goLogin,
 * while the two storage calls report every non-zero status as a failure. Successful payloads are
 * re-serialized with Gson into typed beans before they reach the view.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.OrderTransformBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.ServerDetail
import com.obverex.dlexchange.activity.settlement.barterer.bean.WarehousingConfirm
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.WarehousingConfirmActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WarehousingConfirmActPresent : BasePresenter<WarehousingConfirmActView>() {

    /**
     * Shared by all five requests below.
     */
    val model = BartererSettlementModel()

    /**
     * With the default, an empty outID is still sent as a parameter.
     */
    fun getOutCarBuyerList(outID: String = "") {
        model.getOutCarBuyerList(mutableMapOf<String, String>().apply {
            put("outID", outID)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        // t.message is written back to JSON and read as WarehousingConfirm, which
                        // maps the response body onto that bean.
                        val datas = t.message
                        val gson = Gson()
                        val data: WarehousingConfirm =
                            gson.fromJson(gson.toJson(datas), WarehousingConfirm::class.java)
                        view.getWarehousingConfirmSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getWarehousingConfirmFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getWarehousingConfirmFail(e.message.toString())
                }
            }

        })
    }

    /**
     * type is not sent to the server. It is only handed back to buyerStorageSuccess so the view
     * can tell which storage action completed. The request itself uses the same carIDs and outID
     * pair as lossInterestStorage.
     */
    fun buyerStorage(carIDs: String, outID: String, type: Int) {
        model.buyerStorage(mutableMapOf<String, String>().apply {
            put("carIDs", carIDs)
            put("outID", outID)
        }, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    // There is no login redirect here: the token codes fall into the else branch
                    // like any other non-zero status.
                    if (t.statusCode == 0) {
                        view.buyerStorageSuccess(type)
                    } else {
                        view.buyerStorageFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.buyerStorageFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Takes the same parameters as buyerStorage but makes a different model call, and its success
     * carries a ServerDetail payload instead of nothing.
     */
    fun lossInterestStorage(carIDs: String, outID: String) {
        model.lossInterestStorage(mutableMapOf<String, String>().apply {
            put("carIDs", carIDs)
            put("outID", outID)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    // Token-invalid codes are not checked, so they are reported through
                    // lossInterestStorageFail.
                    if (t.statusCode == 0) {
                        val datas = t.message
                        val gson = Gson()
                        val data: ServerDetail =
                            gson.fromJson(gson.toJson(datas), ServerDetail::class.java)
                        view.lossInterestStorageSuccess(data)
                    } else {
                        view.lossInterestStorageFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.lossInterestStorageFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Only outID is sent, and a successful response is parsed into OrderTransformBean.
     */
    fun getCarryforwardOrderInfo(outID: String) {
        model.getCarryforwardOrderInfo(mutableMapOf<String, String>().apply {
            put("outID", outID)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val datas = t.message
                        val gson = Gson()
                        val data: OrderTransformBean =
                            gson.fromJson(gson.toJson(datas), OrderTransformBean::class.java)
                        view.getCarryforwardOrderInfoSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getCarryforwardOrderInfoFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getCarryforwardOrderInfoFail(e.message.toString())
                }
            }

        })
    }

    /**
     * All three values are sent as strings, so carryforwardNumber is not checked as a number here;
     * for example, "5" is passed through unchanged. The map holds them in outID, orderID,
     * carryforwardNumber order.
     */
    fun carryForwardOrder(orderID: String, outID: String, carryforwardNumber: String) {
        model.carryForwardOrder(mutableMapOf<String, String>().apply {
            put("outID", outID)
            put("orderID", orderID)
            put("carryforwardNumber", carryforwardNumber)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val datas = t.message
                        val gson = Gson()
                        // The reply is parsed into ServerDetail, the same bean that
                        // lossInterestStorage produces.
                        val data: ServerDetail =
                            gson.fromJson(gson.toJson(datas), ServerDetail::class.java)
                        view.carryForwardOrderSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.carryForwardOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A null e.message reaches the view as the text "null", because toString on a
                    // null reference returns that string.
                    view.carryForwardOrderFail(e.message.toString())
                }
            }

        })
    }

}
