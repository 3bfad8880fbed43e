/*
 * Fetches the vehicle tracking list and the goods-type filter list through BrokerSettlementModel
 * and reports each outcome to the attached VehicleTrackingView. Both requests follow the same
 * path. The model subscribes an Observer, the Disposable goes to the base presenter through
 * addDisposable, and the BaseResponse2 reply is checked for statusCode 0, a token-invalid code or
 * another failure. List requests are also held in listRequests, so a page-one request disposes any
 * list request still pending. Every callback is ignored while no view is attached.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.VehicleTrackingBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.VehicleTrackingView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

//车辆跟踪
class VehicleTrackingPresent : BasePresenter<VehicleTrackingView>() {
    val model = BrokerSettlementModel()
    // List requests not yet dropped; a first-page request (search, filter, refresh) drops them.
    private val listRequests = CompositeDisposable()
    /*
    *车辆跟踪列表
    * */
    fun getVehicleTrackingList(currentPage: String, pageSize: String, startTime: String = "", endDate: String = "",grainID: String = "", carLicense: String = "") {
        // Optional filters default to empty strings and are still sent as keys; LinkedHashMap
        // keeps the order in which they are put.
        val map = LinkedHashMap<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["startTime"] = startTime
        map["endDate"] = endDate
        map["grainID"] = grainID
        map["carLicense"] = carLicense
        model.getVehicleTrackingList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // A new first page replaces the list, so the answer of an older list request (a
                // further page, an earlier keyword) would clear or append the wrong page.
                if (currentPage == "1") listRequests.clear()
                // Held in listRequests so that a later page-one request can dispose it, and also
                // passed to addDisposable like the filter request below.
                listRequests.add(d)
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        var data = t.message
                        val gson = Gson()
                        // message arrives untyped, so it is written back to JSON and re-read as a
                        // VehicleTrackingBean; only its records reach the view.
                        var gradeData = gson.fromJson(gson.toJson(data), VehicleTrackingBean::class.java)
                        val list = gradeData.records
                        view.getVehicleTrackingListSuccess(list)
                    } else {
                        // Either token-invalid code sends the user to login instead of showing the
                        // server message.
                        if (t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2){
                            view.goLogin()
                        }else{
                            view.getVehicleTrackingListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A Throwable without a message yields the text "null" from toString().
                    view.getVehicleTrackingListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /*
    * 条件筛选
    * */
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Not added to listRequests, so a page-one list request never cancels the filter
                // load.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {

                    if (t.statusCode == 0) {
                        var data = t.message
                        val gson = Gson()
                        // Same JSON round trip as the list, here into GoodsTypeBean, passing on
                        // allGrainList.
                        var gradeData = gson.fromJson(gson.toJson(data), GoodsTypeBean::class.java)
                        val list = gradeData.allGrainList
                        view.getConfigTypeMapSuccess(list)
                    } else {
                        if (t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2){
                            view.goLogin()
                        }else{
                            view.getConfigTypeMapFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }
}
