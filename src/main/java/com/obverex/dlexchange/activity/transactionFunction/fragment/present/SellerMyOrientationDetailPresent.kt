/*
 * Sends a seller's agree or refuse decision on a directional sale to AgreementTransactionModel and
 * reports the outcome to the attached view. Each method packs its arguments into a string map and
 * passes it, with an RxJava Observer, to the model. The reply is then routed: status 0 goes to the
 * success callback, the two token constants go to goLogin, and any other status or an error goes
 * to the matching fail callback with a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SellerMyOrientationDetailView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SellerMyOrientationDetailPresent : BasePresenter<SellerMyOrientationDetailView>() {
    /**
     * One model instance serves both requests for the whole life of this presenter.
     */
    val model = AgreementTransactionModel()

    fun agreeSellDirectional(orderID: String, apartID: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["apartID"] = apartID
        model.agreeSellDirectional(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter's addDisposable, so it is
                // tracked along with the other subscriptions this presenter opens.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                // Replies that arrive after the view has detached are dropped, so no callback
                // reaches a view that is gone.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.agreeSellDirectionalSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        // message is nullable, and toString() turns null into the text "null"
                        // instead of throwing.
                        view.agreeSellDirectionalFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.agreeSellDirectionalFail(e.message.toString())
                }
            }

        })
    }

    /**
     * 拒绝售出定向
     */
    fun refuseSellDirectional(apartID: String) {
        val map = mutableMapOf<String, String>()
        // Refusing sends only apartID, unlike agreeing, which also sends orderID.
        map["apartID"] = apartID
        model.refuseSellDirectional(map, object : Observer<BaseResponse> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.refuseSellDirectionalSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        view.refuseSellDirectionalFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.refuseSellDirectionalFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }
}
