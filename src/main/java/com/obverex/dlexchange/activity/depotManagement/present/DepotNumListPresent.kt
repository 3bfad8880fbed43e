/*
 * Fetches the sub-depot list for one depot ID through DepotManagementModel and reports the result
 * to the attached DepotNumListView. getDepotNumList subscribes an Observer whose onNext branches
 * on statusCode. A code of 0 turns the payload into DepotNumBean objects for the success callback,
 * and the two token constants send the view to login. Any other code, or a stream error, goes to
 * the fail callback.
 */
package com.obverex.dlexchange.activity.depotManagement.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotManagement.bean.DepotNumBean
import com.obverex.dlexchange.activity.depotManagement.model.DepotManagementModel
import com.obverex.dlexchange.activity.depotManagement.view.DepotNumListView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 币种管理-获取仓库列表
 */
class DepotNumListPresent : BasePresenter<DepotNumListView>() {
    private val model = DepotManagementModel()

    fun getDepotNumList(depotID: String) {
        // The request map carries only the depotID key.
        val map = mutableMapOf<String, String>()
        map["depotID"] = depotID
        model.getSubDepotList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // A response that arrives after the view has detached is dropped with no callback.
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val message = t.message
                            val gson = Gson()
                            // The message is serialized and then parsed back with a TypeToken, so
                            // whatever object Gson built for it becomes a typed
                            // List<DepotNumBean>.
                            val json: String = gson.toJson(message)
                            val lastStockBeans: List<DepotNumBean> = gson.fromJson(
                                json,
                                object : TypeToken<List<DepotNumBean?>?>() {}.type
                            )
                            view.getDepotNumListSuccess(lastStockBeans)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> {
                            // toString on a null message yields the text "null".
                            view.getDepotNumListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // The string template yields "null" when the throwable has no message.
                    view.getDepotNumListFail("${e.message}")
                }
            }

            // Left empty because onNext already delivered the outcome.
            override fun onComplete() {
            }

        })
    }

}
