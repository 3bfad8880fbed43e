/*
 * Sends barterer settlement requests through a BartererSettlementModel and turns each reply into
 * calls on an OutInOrderView. Every public method builds a string map of request fields and passes
 * it to the model along with an anonymous RxJava Observer. That observer hands its Disposable to
 * addDisposable before any result arrives. Replies and errors reach the view only while
 * isViewAttached is true; otherwise they are dropped. A statusCode of 0 means success, and the
 * list request also checks two token constants that route the user to goLogin instead of reporting
 * a failure.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.OutInOrderView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutInOrderPresent : BasePresenter<OutInOrderView>() {
    /**
     * One model instance per presenter, shared by all four requests.
     */
    val model = BartererSettlementModel()

    /**
     * Paging values are passed through as strings. For example, getSeAppList("1", "10") sends
     * pageSize=10 and currentPage=1. On success, only the records of the parsed page reach the
     * view.
     */
    fun getSeAppList(currentPage: String, pageSize: String) {
        val map = mutableMapOf("pageSize" to pageSize,
                "currentPage" to currentPage)
        model.getSettlementList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val result = t.message
                        val gson = Gson()
                        // message is encoded back to JSON and parsed again, so the loosely typed
                        // payload becomes an OutInOrderBean.
                        var bean = gson.fromJson(gson.toJson(result), OutInOrderBean::class.java)
                        bean.let {
                            view.getSettlementListSuccess(it.records)
                        }
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // A null message arrives here as the text "null", because toString is
                        // called on a nullable value.
                        view.getSettlementListFail(t.message.toString())
                    }
                }
            }

            // Network and parsing failures arrive here instead of in onNext, and they use the same
            // fail callback as a nonzero status.
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getSettlementListFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Only two outcomes reach the view: revisePwSuccess for statusCode 0, and revisePwFail with
     * the message text for any other code or an error.
     */
    fun revisePw(outID: String, password: String) {
        val map = mutableMapOf("outID" to outID,
                "password" to password)
        model.revisePw(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.revisePwSuccess()
                    } else {
                        view.revisePwFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.revisePwFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Follows the same two-outcome pattern as revisePw, keyed only by outID.
     */
    fun buyerKillOrder(outID: String) {
        val map = mutableMapOf("outID" to outID)
        model.buyerKillOrder(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.buyerKillOrderSuccess()
                    } else {
                        view.buyerKillOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.buyerKillOrderFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Posts outID with an empty carIDs entry and reports through the reapplySettlement callbacks.
     * Any nonzero statusCode or error becomes reapplySettlementFail.
     */
    fun selfInStorage(outID: String) {
        val map = mutableMapOf("outID" to outID, "carIDs" to "")
        model.selfInStorage(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.reapplySettlementSuccess()
                    } else {
                        view.reapplySettlementFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.reapplySettlementFail(e.message.toString())
                }
            }
        })
    }
}
