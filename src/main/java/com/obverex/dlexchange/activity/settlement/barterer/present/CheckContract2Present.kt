/*
 * Fetches a contract file description from the settlement model and hands the result to an
 * attached CheckContract2View. The single request routes its response by status code: 0 means
 * success and delivers a FileBean, either token-invalid code sends the user to login, and any
 * other code goes to the fail callback with the message text. Network errors also go to the fail
 * callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.CheckContract2View
import com.obverex.dlexchange.bean.FileBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CheckContract2Present : BasePresenter<CheckContract2View>() {
    private val model = BartererSettlementModel()

    fun getDllsxyContractUrl() {
        // The request sends no parameters, so the map stays empty.
        val map = mutableMapOf<String, String>()
        model.getDllsxyContractUrl(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is handed to the base presenter as soon as it starts, before
                // any response can arrive.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Responses that arrive after the view has detached are dropped, so no view method
                // is called without a view.
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val data = t.message
                            val gs = Gson()
                            // The response's message is written back to JSON with Gson and then
                            // parsed as a FileBean, which turns the generic structure it holds
                            // into the typed bean.
                            val json: FileBean =
                                    gs.fromJson(gs.toJson(data), FileBean::class.java)
                            view.getDllsxyContractUrlSuccess(json)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getDllsxyContractUrlFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // If the throwable has no message, Kotlin's toString on null gives the text
                    // "null", and that is what the view receives.
                    view.getDllsxyContractUrlFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
