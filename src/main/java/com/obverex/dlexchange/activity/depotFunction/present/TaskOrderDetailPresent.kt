/*
 * Fetches one outbound depot order by its outID and hands the result to TaskOrderDetailView. The
 * Disposable is registered through addDisposable, and replies are ignored once the view detaches.
 * Status 0 sends the whole AgentCDDetail bean to the view, the two token-invalid codes lead to
 * login, and other codes or transport errors go to the fail callback.
 */
package com.obverex.dlexchange.activity.depotFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotFunction.model.DepotFunctionModel
import com.obverex.dlexchange.activity.depotFunction.view.TaskOrderDetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TaskOrderDetailPresent: BasePresenter<TaskOrderDetailView>() {

    /**
     * Private here, unlike in the other depot presenters.
     */
    private val model = DepotFunctionModel()

    /**
     * outID is the only query parameter.
     */
    fun getDepotOrderOutDetail(outID:String){
        val map:MutableMap<String,String> = mutableMapOf()
        map["outID"] =outID
        model.getDepotOrderOutDetail(map,object :Observer<BaseResponse2>{
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if(isViewAttached){
                    if(t.statusCode == 0){
                        val data = t.message
                        val json = Gson().toJson(data)
                        // Turns the loose message into AgentCDDetail by a JSON round trip; the
                        // whole bean is passed on, not just one field.
                        val bean = Gson().fromJson(json,AgentCDDetail::class.java)
                        view.getDepotOrderOutDetailSuccess(bean)

                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getDepotOrderOutDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(isViewAttached){
                    // A Throwable without a message yields the text "null".
                    view.getDepotOrderOutDetailFail(e.message.toString())
                }
            }

        })
    }
}
