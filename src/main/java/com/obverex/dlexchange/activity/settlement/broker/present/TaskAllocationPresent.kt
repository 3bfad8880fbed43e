/*
 * Fetches one page through the model's getTaskAllocationList and passes the parsed rows to a
 * TaskAllocationView. The flow is request map, then model call, then an inline RxJava Observer
 * whose onNext branches on statusCode. Status 0 parses TaskAllocationBean and forwards its
 * records, the two login codes call goLogin, and anything else calls getTaskAllocationListFail
 * with the message text. onError reports through the same fail callback, and onComplete does
 * nothing because every result is handled in onNext or onError.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.TaskAllocationBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.TaskAllocationView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc:任务分配
 */
class TaskAllocationPresent : BasePresenter<TaskAllocationView>() {
    val model = BrokerSettlementModel()

    fun getTaskAllocationList(
        currentPage: String,
        pageSize: String
    ) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        // Both values are strings; for the third page of ten the map holds {pageSize=10,
        // currentPage=3}.
        map["currentPage"] = currentPage
        model.getTaskAllocationList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // RxJava calls this before onNext or onError, so the Disposable is registered with
                // addDisposable first.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // Parses the page into TaskAllocationBean and gives only its records to
                        // the view, as a mutable list.
                        val list = gson.fromJson(
                            gson.toJson(data),
                            TaskAllocationBean::class.java
                        ).records
                        view.getTaskAllocationListSuccess(list)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            // The reply's message is stringified as it is, so a structured payload
                            // reaches the view as its toString text.
                            view.getTaskAllocationListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getTaskAllocationListFail(e.message.toString())
            }

        })
    }
}
