/*
 * Loads one settlement detail by outID and hands it to an OutSettlement2Detail2View.
 * getDepotOrderDetail puts outID into a request map and calls the model's getOrderOutAllDetail. An
 * inline RxJava Observer sorts the reply: status 0 is parsed into an AgentCDDetail for the success
 * callback, the two login codes send the view to goLogin, and any other status or a stream error
 * reaches the fail callback. Each view call first checks isViewAttached, so a reply that arrives
 * after detach is dropped.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.OutSettlement2Detail2View
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:二次结算明细详情的
 */
class OutSettlement2Detail2Present : BasePresenter<OutSettlement2Detail2View>() {
    private val model = BrokerSettlementModel()

    fun getDepotOrderDetail(
        outID: String
    ) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getOrderOutAllDetail(map, object : Observer<BaseResponse2> {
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
                        // The untyped message is written back to JSON and parsed again, so its
                        // keys fill AgentCDDetail fields by name.
                        val bean = gson.fromJson(gson.toJson(data), AgentCDDetail::class.java)
                        view.getDepotOrderDetailSuccess(bean)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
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
