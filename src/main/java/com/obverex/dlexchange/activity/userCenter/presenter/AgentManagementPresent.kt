/*
 * Fetches the agent list through UserCenterModel and passes the outcome to AgentManagementView.
 * The observer registers its subscription with the base presenter. Status 0 is parsed into a list
 * and shown. Either invalid-token code sends the user to log in. Any other status, or a stream
 * error, goes to the failure callback. Nothing reaches the view once it has detached.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.AgentManagementView
import com.obverex.dlexchange.bean.AgentManagementBena
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgentManagementPresent : BasePresenter<AgentManagementView>() {

    /**
     * Shared model instance that issues every request this presenter makes.
     */
    val model = UserCenterModel()

    fun getAgentManagementList() {
        // The request has no parameters, so an empty map is passed to the model.
        val map = mutableMapOf<String, String>()
        model.agentManagementList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A response that arrives after the view has detached is dropped, so every view
                // call below sits behind this check.
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val tc = t.message

                        // message is not typed, so it is written back to JSON and parsed again
                        // into AgentManagementBena to reach its fields.
                        val gson = Gson()
                        val jsonStr = gson.toJson(tc)

                        val backChangePWErrorDetailBean =
                            gson.fromJson<AgentManagementBena>(jsonStr, AgentManagementBena::class.java)
                        // Only agentDetailList reaches the view; the other fields of the parsed
                        // bean are not used.
                        val agentManagementBean = backChangePWErrorDetailBean.agentDetailList
                        view.getAgentManagementListSuccess(agentManagementBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Any status other than 0 or the two token codes is treated as a failure,
                        // with message's string form as the text.
                        view.getAgentManagementListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // e.message may be null; toString() then yields the text "null" rather than
                    // throwing.
                    view.getAgentManagementListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }


}
