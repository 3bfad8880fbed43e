/*
 * Backs a screen that shows one task detail and can send an agree request for a set of cars.
 * getOutTaskDetail fetches the detail by outID through the model and parses a status-0 reply into
 * an OutTaskBean. outTaskAgree posts a carIDs string and only reports success or failure. The two
 * calls are independent: each builds its own request map and its own RxJava Observer, registers
 * its Disposable with addDisposable, and touches the view only while it is attached.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.OutTaskActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:出库执行单详情
 */
class OutTaskActPresent : BasePresenter<OutTaskActView>() {
    val model = BrokerSettlementModel()

    fun getOutTaskDetail(

        outID: String = ""
    ) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        // Typed as BaseResponse2, whose message is parsed into a bean; outTaskAgree below uses
        // BaseResponse instead.
        model.getOutTaskDetail(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // The message goes back through JSON so Gson can map its keys onto
                        // OutTaskBean fields.
                        var bean = gson.fromJson(gson.toJson(data), OutTaskBean::class.java)
                        view.getOutTaskDetailSuccess(bean)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.getOutTaskDetailFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getOutTaskDetailFail(e.message.toString())
            }

        })
    }

    /**
     * carIDs is sent as a single string exactly as the caller built it; this method does not split
     * or check it.
     */
    fun outTaskAgree(

        carIDs: String
    ) {
        val map = mutableMapOf<String, String>()
        map["carIDs"] = carIDs
        // Only statusCode and message are read, so no body is parsed on success.
        model.outTaskAgree(map, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.outTaskAgreeSuccess()
                    } else {
                        // No login codes are singled out here: every nonzero status, including
                        // those getOutTaskDetail sends to goLogin, ends in outTaskAgreeFail.
                        view.outTaskAgreeFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.outTaskAgreeFail(e.message.toString())
            }

        })
    }

}
