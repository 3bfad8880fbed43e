/*
 * Loads one order's detail by orderID for an InTransactionDetailView through AgentFunctionModel
 * and an RxJava Observer. On statusCode 0 the message goes through a Gson round trip into
 * AgentCDDetail and is handed to the view. The token-invalid codes send the view to login, and
 * other codes or errors go to getDepotOrderDetailFail, but only while the view is attached.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.InTransactionDetailView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 代仓交易中详情
 */
class InTransactionDetailPresent : BasePresenter<InTransactionDetailView>() {

    private val model = AgentFunctionModel()

    fun getDepotOrderDetail(orderID: String) {
        val mMap = mutableMapOf<String, String>()
        // The request carries only this one key, and orderID is passed as given, even when it is
        // blank.
        mMap["orderID"] = orderID

        model.getDepotOrderDetail(mMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                if (isViewAttached) view.getDepotOrderDetailFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            val json = Gson().toJson(bean.message)
                            // The whole message object maps onto AgentCDDetail, not one nested
                            // field of it.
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
