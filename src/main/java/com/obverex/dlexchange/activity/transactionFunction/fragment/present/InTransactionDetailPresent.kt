/*
 * Fetches one depot order's detail by order ID through AgentFunctionModel and hands it to the
 * in-transaction detail view. The model is held privately, unlike the public model field of the
 * other presenters. Replies are handled the same way as in those presenters: status 0 leads to a
 * Gson round trip into AgentCDDetail, token-invalid codes lead to goLogin, and any other code or
 * error goes to the fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InTransactionDetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InTransactionDetailPresent: BasePresenter<InTransactionDetailView>()  {

    private val model = AgentFunctionModel()

    /**
     * Only orderID is sent. The successful reply's message is converted whole into AgentCDDetail,
     * with no list extracted, and passed to getDepotOrderDetailSuccess.
     */
    fun getDepotOrderDetail(orderID: String){
        val params = mutableMapOf<String, String>()
        params["orderID"] = orderID
        model.getDepotOrderDetail(params,object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        // Two separate Gson instances serialize and then parse the message. Both
                        // use default settings, so field names stay as they appear in the message
                        // during the round trip.
                        val message = t.message
                        val json = Gson().toJson(message)
                        val orderDetail = Gson().fromJson(json, AgentCDDetail::class.java)

                        view.getDepotOrderDetailSuccess(orderDetail)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getDepotOrderDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getDepotOrderDetailFail(e.message.toString())
                }
            }

        })
    }

}
