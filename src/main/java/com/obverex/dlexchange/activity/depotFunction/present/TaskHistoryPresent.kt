/*
 * Drives the task history screen, following the same request and reply pattern as the "my task"
 * presenter but reporting to TaskHistoryView. The history query takes fewer filters, and the grain
 * type configuration request is handled the same way. Each Disposable goes to addDisposable,
 * replies are ignored once the view detaches, status 0 is success, the two token-invalid codes
 * lead to login, and anything else or a transport error goes to the fail callback.
 */
package com.obverex.dlexchange.activity.depotFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotFunction.model.DepotFunctionModel
import com.obverex.dlexchange.activity.depotFunction.view.TaskHistoryView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyTaskListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TaskHistoryPresent:BasePresenter<TaskHistoryView>() {

    /**
     * Public and per-presenter, like the model in the "my task" presenter.
     */
    val model = DepotFunctionModel()

    /**
     * Unlike the current task query, this one sends no variety, buyer, grade or year filter; all
     * six keys are always sent, even when blank.
     */
    fun getMyMessionHistoryList(orderOutnum:String,grainType:String,startTime:String,endTime:String,currentPage:String,pageSize:String){
        val map :MutableMap<String,String> = mutableMapOf()
        map["orderOutnum"] = orderOutnum
        map["grainType"] = grainType
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getMyMessionHistoryList(map,object :Observer<BaseResponse2>{
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Guard that keeps a detached view from being called.
                if(isViewAttached){
                    if(t.statusCode == 0){
                        val data = t.message
                        // Converts the loosely typed message into MyTaskListBean through a JSON
                        // round trip, the same as for the current task list.
                        val json = Gson().toJson(data)
                        val bean = Gson().fromJson(json,MyTaskListBean::class.java)
                        view.getMyMessionHistoryListSuccess(bean.records)
                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // Server error text comes from message.toString().
                        view.getMyMessionHistoryListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(isViewAttached){
                    // If the Throwable has no message, the view receives the text "null".
                    view.getMyMessionHistoryListFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Loads the grain type list for this screen's filter and passes only allGrainList on.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if(isViewAttached){
                    if(t.statusCode == 0){
                        val data = t.message
                        val json = Gson().toJson(data)
                        val bean = Gson().fromJson(json,GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(bean.allGrainList)

                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(isViewAttached){
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }
}
