/*
 * Loads one detail record by outID for an OutSettlementDetail2View through the model's
 * getDepotOrderDetail. An inline RxJava Observer handles the reply: status 0 is converted into an
 * AgentCDDetail and passed to the success callback, either of the two login codes routes to
 * goLogin, and other statuses or errors reach the fail callback as text, each only while the view
 * is attached.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.OutSettlementDetail2View
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:提货车辆详情的
 */
class OutSettlementDetail2Present : BasePresenter<OutSettlementDetail2View>() {
    private val model = BrokerSettlementModel()

    fun getDepotOrderDetail(
        outID: String
    ) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getDepotOrderDetail(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // RxJava delivers onSubscribe first, so the Disposable reaches addDisposable
                // before any callback can touch the view.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // Round-tripping through JSON turns whatever type message holds into an
                        // AgentCDDetail, matching keys to field names.
                        val bean = gson.fromJson(gson.toJson(data), AgentCDDetail::class.java)
                        view.getDepotOrderDetailSuccess(bean)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            // The payload of a failed reply is shown through its toString,
                            // whatever its type.
                            view.getDepotOrderDetailFail(t.message.toString())
                        }

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getDepotOrderDetailFail(e.message.toString())
            }

        })
    }
}
