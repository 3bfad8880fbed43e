/*
 * Fetches one agent's detail for the view. getAgentDetail sends the agent ID through
 * UserCenterModel, and the anonymous observer turns the reply into MyAgentDetailBeans, then
 * reports success, failure or a forced login to the attached view.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.MyAgentView
import com.obverex.dlexchange.bean.MyAgentDetailBeans
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyAgentPresent : BasePresenter<MyAgentView>() {
    private val model = UserCenterModel()

    fun getAgentDetail(agentID: String) {
        // LinkedHashMap keeps keys in insertion order; here it holds only the "agentID" entry
        // passed to the model.
        val params = LinkedHashMap<String, String>()
        params["agentID"] = agentID
        model.getAgentDetail(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is handed to the base presenter through addDisposable as soon
                // as the request starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Replies that arrive after the view has detached are dropped, so no view method
                // runs for them.
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            // message is written back to JSON and parsed again, which converts
                            // whatever object the response holds into the typed bean.
                            val bean: MyAgentDetailBeans =
                                Gson().fromJson(Gson().toJson(json), MyAgentDetailBeans::class.java)
                            view.getAgentDetailSuccess(bean)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getAgentDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getAgentDetailFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }
}
