/*
 * Drives the offer confirmation screen: it loads one order's details, then lets the buyer accept
 * the cost or cancel, and reports every outcome to ConfirmOfferActView. Each call hands
 * BrokerSettlementModel a parameter map and an RxJava Observer, registers the subscription through
 * addDisposable and ignores replies once the view is detached. Only the detail load treats the
 * token status codes as a need to log in. The two buyer actions route every non-zero status to
 * their Fail callback, and a statusCode of 0 is success throughout.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.ConfirmOfferBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.ConfirmOfferActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ConfirmOfferActPresent : BasePresenter<ConfirmOfferActView>() {

    val model = BrokerSettlementModel()

    fun getOrderOutDetail(outID: String = "") {
        val map = mutableMapOf<String, String>()
        // outID defaults to an empty string, which is still sent under the outID key.
        map["outID"] = outID
        model.getOrderOutDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        val ob = gson.toJson(t.message)
                        // Gson round-trips the payload through JSON to get a typed
                        // ConfirmOfferBean.
                        val dataBean = gson.fromJson(ob, ConfirmOfferBean::class.java)
                        view.getOrderOutDetailSuccess(dataBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // these status codes require logging in again
                        view.goLogin()
                    } else {
                        view.getOrderOutDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderOutDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The caller builds the whole parameter map, and it reaches the model unchanged, with no keys
     * added here.
     */
    fun buyerExamineCost(map: MutableMap<String, String>) {
        model.buyerExamineCost(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.buyerExamineCostSuccess()
                    } else {
                        view.buyerExamineCostFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.buyerExamineCostFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * This follows the same flow as buyerExamineCost, with the caller's map passed straight to
     * model.buyerCancel.
     */
    fun buyerCancel(map: MutableMap<String, String>) {
        model.buyerCancel(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.buyerCancelSuccess()
                    } else {
                        view.buyerCancelFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A transport error with no message shows up as the text "null".
                if (isViewAttached()) {
                    view.buyerCancelFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
