/*
 * Loads the handler details for one outID and submits the agents chosen for it, reporting each
 * outcome to AllotHandlerActView. Both calls put their parameters in a string map, pass
 * BrokerSettlementModel an RxJava Observer and register the subscription through addDisposable.
 * Replies are acted on only while isViewAttached() is true, so a reply that arrives after the view
 * detaches is dropped. A statusCode of 0 is success, while other codes and transport errors reach
 * the matching Fail callback as text.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.AllotHandlerBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.AllotHandlerActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AllotHandlerActPresent : BasePresenter<AllotHandlerActView>() {

    val model = BrokerSettlementModel()

    fun getAllotHandlerDetail(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getAllotHandlerDetail(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // Gson writes t.message back out as JSON and reads it again as a list. The
                        // anonymous TypeToken keeps List<AllotHandlerBean> at runtime, which a
                        // plain List class would lose to erasure.
                        val ob = gson.toJson(t.message)
                        val dataBean = gson.fromJson<List<AllotHandlerBean>>(
                            ob,
                            object : TypeToken<List<AllotHandlerBean>>() {}.type
                        )
                        view.getAllotHandlerDetailSuccess(dataBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // these status codes require logging in again
                        view.goLogin()
                    } else {
                        view.getAllotHandlerDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A Throwable with no message is reported as the text "null".
                    view.getAllotHandlerDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun confirmHandler(outID: String, chooseAgentIDs: String, outStep: Int) {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        map["chooseAgentIDs"] = chooseAgentIDs
        // The map holds only strings, so a step of 2 is sent as "2".
        map["outStep"] = outStep.toString()
        model.confirmHandler(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    // There is no login branch here: the token status codes reach
                    // confirmHandlerFail like any other non-zero code.
                    if (t.statusCode == 0) {
                        view.confirmHandlerSuccess()
                    } else {
                        view.confirmHandlerFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.confirmHandlerFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

}
