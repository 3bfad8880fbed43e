/*
 * Loads one page of the self-selection list and reports it to the view. The request goes through
 * BrokerSettlementModel's getInStorageList call, and the reply is decoded as SelfSelectionBean.
 * Only that bean's records are handed to the success callback; login expiry and failures are
 * routed the same way as in the other presenters.
 */
package com.obverex.dlexchange.activity.quotation.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.quotation.bean.SelfSelectionBean
import com.obverex.dlexchange.activity.quotation.view.SelfSelectionView
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SelfSelectionPresent : BasePresenter<SelfSelectionView>() {
    val model = BrokerSettlementModel()

    //入库列表
    fun getSelfSelectionList(currentPage: String, pageSize: String) {
        // currentPage and pageSize are passed through as given, so a caller paging forward must
        // supply the next page number itself.
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        model.getInStorageList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Handing the subscription to the base presenter lets it be tracked together with
                // the presenter's other requests.
                addDisposable(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse2) {
                // Replies that arrive after the view has detached are dropped, and no callback is
                // made.
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            val gson = Gson()
                            val result = gson.fromJson(gson.toJson(json), SelfSelectionBean::class.java)
                                    .records
                            getView().getSelfSelectionListSuccess(result)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            getView().goLogin()
                        }
                        else -> {
                            getView().getSelfSelectionListFail(t.message.toString())
                        }
                    }
                }
            }

            // A null exception message reaches the view as the text "null", because Kotlin's
            // toString on a nullable value gives that string.
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    getView().getSelfSelectionListFail(e.message.toString())
                }
            }
        })
    }
}
