/*
 * Drives the quotation confirmation screen: it loads one outbound order's detail, and it sends the
 * buyer's cost approval or cancellation for that order. Each call puts the order id under the key
 * outID and subscribes an Observer that first registers its disposable. The Observer then reports
 * to ConfirmQuotationActView only while the view is attached. Detail loading maps status 0 to a
 * parsed ConfirmQuotationBean and the two token-invalid codes to a login redirect. The two buyer
 * actions only tell success (status 0) apart from failure.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.ConfirmQuotationActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ConfirmQuotationActPresent : BasePresenter<ConfirmQuotationActView>() {
    /**
     * A single model instance serves all three requests of this presenter.
     */
    val model = BartererSettlementModel()

    /**
     * With the default empty id, the request still sends outID with an empty string value.
     */
    fun getOrderOutDetail(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getOrderOutDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            val json: ConfirmQuotationBean =
                                    gs.fromJson(gs.toJson(data), ConfirmQuotationBean::class.java)
                            view.getOrderOutDetailSuccess(json)
                        }
                        // Either token-invalid code sends the user to login instead of the fail
                        // callback, and the view shows no error text.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getOrderOutDetailFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A throwable with no message reaches the view as the text "null".
                    view.getOrderOutDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Sends the buyer's approval of costs for the order and returns no data on success.
     */
    fun buyerExamineCost(outID: String) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.buyerExamineCost(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // No token-invalid branch exists here, so a nonzero status, including a
                    // token-invalid code, reaches buyerExamineCostFail with the message text.
                    when {
                        t.statusCode == 0 -> {
                            view.buyerExamineCostSuccess()
                        }
                        else -> {
                            view.buyerExamineCostFail(t.message.toString())
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.buyerExamineCostFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Sends the buyer's cancellation for the order. Like the approval, it uses the plain
     * BaseResponse and carries no payload back.
     */
    fun buyerCancel(outID: String) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.buyerCancel(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // As in the approval, only status 0 counts as success, and every other code
                    // goes to buyerCancelFail.
                    when {
                        t.statusCode == 0 -> {
                            view.buyerCancelSuccess()
                        }
                        else -> {
                            view.buyerCancelFail(t.message.toString())
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.buyerCancelFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
