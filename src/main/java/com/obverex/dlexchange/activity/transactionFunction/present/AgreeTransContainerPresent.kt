/*
 * Asks AgreementTransactionModel to add an order option for a given order user and order, then
 * reports the outcome to AgreeTransContainerView. The reply's status code chooses between success,
 * a redirect to login for either invalid-token code, and a failure that carries the server
 * message. Stream errors also end in the failure callback. Callbacks reach the view only while it
 * is attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainerView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreeTransContainerPresent : BasePresenter<AgreeTransContainerView>() {

    val model = AgreementTransactionModel()

    /**
     * All three arguments go into the request map unchanged, including type, which the caller
     * supplies.
     */
    fun addOrderOptional(orderUserID: String, orderID: String, type: String) {
        val map = mutableMapOf<String, String>()
        with(map) {
            put("orderUserID", orderUserID)
            put("orderID", orderID)
            put("type", type)
        }
        model.addOrderOptional(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            view.addOrderOptionalSuceess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            // Unlike the other failure paths, the server message is passed on as
                            // it is rather than converted with toString.
                            view.addOrderOptionalFail(t.message)
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.addOrderOptionalFail(e.message.toString())
                }

            }

        })
    }
}
