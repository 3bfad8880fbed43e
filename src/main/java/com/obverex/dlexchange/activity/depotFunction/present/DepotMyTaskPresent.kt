/*
 * Drives the depot "my task" screen by building request maps, calling DepotFunctionModel and
 * turning each reply into a call on the attached DepotMyTaskView. All three requests share one
 * shape: onSubscribe registers the Disposable with the base presenter through addDisposable, and
 * onNext and onError do nothing once the view is detached. A status code of 0 counts as success,
 * either token-invalid constant sends the user to login, and any other code or transport error
 * goes to the matching fail callback. Loosely typed payloads are turned into beans by a Gson round
 * trip.
 */
package com.obverex.dlexchange.activity.depotFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.depotFunction.model.DepotFunctionModel
import com.obverex.dlexchange.activity.depotFunction.view.DepotMyTaskView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyTaskListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DepotMyTaskPresent:BasePresenter<DepotMyTaskView>() {

    /**
     * One model per presenter, shared by all of its requests.
     */
    val model =DepotFunctionModel()

    /**
     * Only buyUserName has a default (an empty string), so callers may leave it out; the other
     * filters must be passed but may be blank. Paging values travel as strings.
     */
    fun getMyMessionList(orderOutnum:String,grainType:String,grainVariety:String,buyUserName:String = "",orderGbgrade:String,orderYear:String,
                         startTime:String,endTime:String,currentPage:String,pageSize:String){
        // Every key is put in the map even when its value is blank, so the server always gets all
        // ten parameters.
        val map:MutableMap<String,String> = mutableMapOf()
        map["orderOutnum"] =orderOutnum
        map["grainType"] =grainType
        map["grainVariety"] = grainVariety
        map["buyUserName"] = buyUserName
        map["orderGbgrade"] = orderGbgrade
        map["orderYear"] = orderYear
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getMyMessionList(map,object :Observer<BaseResponse2>{
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Replies that arrive after the view detaches are dropped, so view is never
                // touched while it is detached.
                if(isViewAttached){
                    if(t.statusCode == 0){
                        val data = t.message
                        // message is not typed as MyTaskListBean, so it is written back to JSON
                        // and read again as that bean.
                        val json = Gson().toJson(data)
                        val bean = Gson().fromJson(json,MyTaskListBean::class.java)
                        // Only the records list reaches the view; any other fields of the bean are
                        // discarded.
                        view.getMyMessionListSuccess(bean.records)
                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // On a non-zero status, message is passed on as the error text through
                        // toString.
                        view.getMyMessionListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(isViewAttached){
                    // A Throwable without a message makes toString return the string "null", which
                    // the view then receives.
                    view.getMyMessionListFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Loads the grain type configuration with no parameters and hands only allGrainList to the
     * view.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onComplete() {
            }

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


    /**
     * outID and confirmPw are sent as form fields in the POST body, not as query parameters.
     */
    fun depotConfirmPw(outID:String,confirmPw:String){
        val map:MutableMap<String,String> = mutableMapOf()
        map["outID"] = outID
        map["confirmPw"] = confirmPw
        model.depotConfirmPw(map,object :Observer<BaseResponse>{
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // BaseResponse carries no payload that is read here, so success is reported with no
            // data.
            override fun onNext(t: BaseResponse) {
                if(isViewAttached){
                    if(t.statusCode == 0){

                        view.depotConfirmPwSuccess()
                    }else if(t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.depotConfirmPwFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(isViewAttached){
                    view.depotConfirmPwFail(e.message.toString())
                }
            }

        })
    }
}
