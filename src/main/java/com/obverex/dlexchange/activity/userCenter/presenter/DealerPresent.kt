/*
 * Requests one page of the agent's seller list through UserCenterModel and passes the records to
 * DealerView. The call takes the page number and page size as strings and puts both into the
 * request map. Status 0 is parsed into DealerListBean and only its records reach the view. Either
 * invalid-token code leads to goLogin. Any other status, or a stream error, is passed to the
 * failure callback, and only while the view is attached.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.DealerView
import com.obverex.dlexchange.bean.DealerListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DealerPresent : BasePresenter<DealerView>() {

    val model = UserCenterModel()

    /**
     * Both arguments are strings and are sent unchanged; for example, ("2", "20") sends
     * currentPage=2 and pageSize=20. Any page arithmetic is left to the caller.
     */
    fun getAgentSellerList(currentPage: String, pageSize: String) {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        model.agentSellerList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Late results for a detached view are discarded here.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val tc = t.message

                        val gson = Gson()
                        // The untyped message is turned back into JSON so that Gson can map it
                        // onto DealerListBean.
                        val jsonStr = gson.toJson(tc)

                        val backChangePWErrorDetailBean =
                            gson.fromJson<DealerListBean>(jsonStr, DealerListBean::class.java)
                        // Only the records of this page are passed on; any paging fields in the
                        // bean are not read here.
                        val agentManagementBean = backChangePWErrorDetailBean.records
                        view.getAgentSellerListSuccess(agentManagementBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getAgentSellerListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message shows up as the text "null".
                    view.getAgentSellerListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }


}
