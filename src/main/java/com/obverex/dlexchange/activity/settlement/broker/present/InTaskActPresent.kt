/*
 * Loads the detail for one outID and approves a set of cars for InTaskActView, both through
 * BrokerSettlementModel. Each method builds a one-entry string map and subscribes an anonymous
 * Observer whose subscription goes to addDisposable. The outcome is forwarded to the view only
 * while isViewAttached holds. The detail call recognises the two token constants and calls
 * goLogin, whereas the approve call reports every non-zero status as a failure.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.InTaskActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InTaskActPresent : BasePresenter<InTaskActView>() {

    val model = BrokerSettlementModel()

    /**
     * outID is always put into the map, even when the default argument is used.
     */
    fun getInTaskDetail(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getInTaskDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val json = Gson()
                        // The detail reuses OutTaskBean: the message is serialised to JSON and
                        // read back into that type.
                        val inTaskDetailBean = json.fromJson(json.toJson(data), OutTaskBean::class.java)
                        view.getInTaskDetailSuccess(inTaskDetailBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getInTaskDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getInTaskDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })

    }

    /**
     * carIDs is sent unchanged as one value under a single key.
     */
    fun inTaskAgree(carIDs: String) {
        val map = mutableMapOf<String, String>()
        map["carIDs"] = carIDs
        model.inTaskAgree(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    // Success carries no payload, so the view only learns that the request went
                    // through.
                    if (t.statusCode == 0) {
                        view.inTaskAgreeSuccess()
                    } else {
                        view.inTaskAgreeFail(t.message.toString())
                    }
                }
            }

            // A null exception message reaches the view as the text "null".
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.inTaskAgreeFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
