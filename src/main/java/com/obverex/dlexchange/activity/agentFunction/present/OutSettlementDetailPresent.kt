/*
 * Requests a single order's detail for an OutSettlementDetailView, using the same model call,
 * getDepotOrderDetail with one orderID entry, as the in-transaction detail presenter. Its Observer
 * registers the subscription with addDisposable and parses statusCode 0 into AgentCDDetail through
 * a Gson round trip. It routes both token-invalid codes to goLogin and reports any other code or
 * thrown error to getDepotOrderDetailFail; nothing reaches the view once it has detached.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.OutSettlementDetailView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 代仓结算中详情
 */
class OutSettlementDetailPresent : BasePresenter<OutSettlementDetailView>() {
    private val model = AgentFunctionModel()

    fun getDepotOrderDetail(orderID: String) {
        val mMap = mutableMapOf<String, String>()
        mMap["orderID"] = orderID

        model.getDepotOrderDetail(mMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                // Errors signalled by the model's stream arrive here, and a null message is passed
                // on as the text "null".
                if (isViewAttached) view.getDepotOrderDetailFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            val json = Gson().toJson(bean.message)
                            // The message is serialised to JSON and read back, since Gson needs
                            // JSON text to build the typed AgentCDDetail.
                            val detail = Gson().fromJson(json, AgentCDDetail::class.java)
                            view.getDepotOrderDetailSuccess(detail)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getDepotOrderDetailFail(bean.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }

}
