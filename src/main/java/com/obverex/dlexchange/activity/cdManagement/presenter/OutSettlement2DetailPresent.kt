/*
 * Fetches the detail of a single depot order by its ID and delivers it to
 * OutSettlement2DetailView. A one-entry map goes to AgentFunctionModel together with an Observer
 * that registers its Disposable. While the view is attached, statusCode 0 yields a parsed
 * AgentCDDetail, either token-invalid code calls goLogin, and any other code or an error calls
 * getDepotOrderDetailFail.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlement2DetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutSettlement2DetailPresent : BasePresenter<OutSettlement2DetailView>() {

    private val model = AgentFunctionModel()

    fun getDepotOrderDetail(orderID: String) {
        val map: MutableMap<String, String> = linkedMapOf()
        map.put("orderID", orderID)

        model.getDepotOrderDetail(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        // Re-serializing the untyped message lets Gson bind its content to
                        // AgentCDDetail.
                        var json = Gson().toJson(value.message)
                        var agentBean = Gson().fromJson(json, AgentCDDetail::class.java)
                        view.getDepotOrderDetailSuccess(agentBean)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.getDepotOrderDetailFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // An error without a message reaches the view as the text "null".
                    view.getDepotOrderDetailFail(e.message.toString())
                }
            }

        })
    }
}
