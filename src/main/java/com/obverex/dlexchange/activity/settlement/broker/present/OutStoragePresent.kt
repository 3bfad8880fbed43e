/*
 * Requests one page of list data through the model's getOutStorageList and gives the rows to an
 * OutStorageView. The caller supplies currentPage and pageSize as strings, and they go into the
 * request map unchanged. The presenter keeps no paging state, so the caller decides which page
 * comes next. An inline RxJava Observer parses a status-0 reply into OutStorageBean and forwards
 * only its records. It sends the two login codes to goLogin and reports other statuses or errors
 * through getOutStorageListFail, all only while the view is attached.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.OutStorageView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:出库单
 */
class OutStoragePresent : BasePresenter<OutStorageView>() {
    /**
     * Created once with the presenter and shared by every call to getOutStorageList.
     */
    val model = BrokerSettlementModel()

    fun getOutStorageList(
        currentPage: String,
        pageSize: String
    ) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        // Example: currentPage "2" and pageSize "20" give the map {pageSize=20, currentPage=2},
        // and mutableMapOf keeps this insertion order.
        map["currentPage"] = currentPage
        model.getOutStorageList(map, object : Observer<BaseResponse2> {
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
                        // Only records from the paged OutStorageBean reaches the view, as a
                        // MutableList so the view can append the next page.
                        val list = gson.fromJson(
                            gson.toJson(data),
                            OutStorageBean::class.java
                        ).records
                        view.getOutStorageListSuccess(list)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.getOutStorageListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    // A stream error takes the same fail callback as a nonzero status, so the view
                    // cannot tell them apart by callback.
                    view.getOutStorageListFail(e.message.toString())
            }

        })
    }
}
