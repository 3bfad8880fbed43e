/*
 * Requests one page of list data through the model's getServiceOffersList and gives its rows to a
 * ServiceOffersView. currentPage and pageSize arrive as strings and are placed in the request map
 * without checks. No page counter is kept here, so each call fetches exactly the page the caller
 * names. On status 0 the reply is parsed into ServiceOffersBean and its records go to the success
 * callback. The two login codes route to goLogin, while other statuses and stream errors go to
 * getServiceOffersListFail.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.ServiceOffersBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.ServiceOffersView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:服务报价
 */
class ServiceOffersPresent : BasePresenter<ServiceOffersView>() {
    val model = BrokerSettlementModel()

    fun getServiceOffersList(
        currentPage: String,
        pageSize: String
    ) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        // In RxJava onSubscribe comes before any result, so the Disposable is registered with
        // addDisposable before the view can be updated.
        model.getServiceOffersList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Results that arrive after the view detaches are discarded, and so are errors, in
                // onError below.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // records is taken from the ServiceOffersBean page as a MutableList,
                        // which is what the view's success callback expects.
                        val list = gson.fromJson(
                            gson.toJson(data),
                            ServiceOffersBean::class.java
                        ).records
                        view.getServiceOffersListSuccess(list)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            // The message is whatever the failed reply carried, turned into text
                            // by toString.
                            view.getServiceOffersListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getServiceOffersListFail(e.message.toString())
            }

        })
    }
}
