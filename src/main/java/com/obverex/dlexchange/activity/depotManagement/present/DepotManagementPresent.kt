/*
 * Presenter that asks DepotManagementModel for one page of depots and sends the page's records to
 * DepotManagementView. It uses the same flow as the add-depot presenter: the subscription goes to
 * addDisposable, the reply is sorted by statusCode, and callbacks run only while the view is
 * attached.
 */
package com.obverex.dlexchange.activity.depotManagement.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotManagement.model.DepotManagementModel
import com.obverex.dlexchange.activity.depotManagement.view.DepotManagementView
import com.obverex.dlexchange.bean.DepotListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DepotManagementPresent : BasePresenter<DepotManagementView>() {

    private val model: DepotManagementModel = DepotManagementModel()

    /**
     * 获取仓库信息
     */
    fun getDepotList(currentPage: String, pageSize: String) {
        // The paging values are passed through as the caller's strings; for example, "1" and "10"
        // become currentPage=1 and pageSize=10.
        val map = mutableMapOf<String, String>()
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getDepotList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached)
                    when (t.statusCode) {
                        0 -> {
                            // The untyped message is converted to DepotListBean through JSON. Only
                            // its records reach the view, and any other fields of the page are
                            // dropped.
                            val list = Gson().fromJson(Gson().toJson(t.message), DepotListBean::class.java)
                            view.getDepotListSuccess(list.records)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getDepotListFail(t.message.toString())
                    }
            }

            override fun onComplete() {
            }

            // A transport error uses getDepotListFail, the same callback as a non-zero status. A
            // null error message arrives as the text "null".
            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getDepotListFail(e.message.toString())
            }

        })
    }
}
