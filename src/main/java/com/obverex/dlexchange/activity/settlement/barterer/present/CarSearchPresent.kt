/*
 * Runs a paged, filtered car search and loads the grain type list for CarSearchView. getSeAppList
 * turns its string filters into a request map, and getConfigTypeMap takes no parameters. Both go
 * through BartererSettlementModel, register their subscriptions with addDisposable and handle
 * responses only while a view is attached. Status 0 is converted by serialising the untyped
 * message back to JSON and parsing it into a bean, and one list field of that bean is passed on.
 * Either token status code from Constants calls goLogin, and everything else goes to the Fail
 * callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearchBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.CarSearchView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarSearchPresent : BasePresenter<CarSearchView>() {
    val model: BartererSettlementModel

    init {
        model = BartererSettlementModel()
    }

    /**
     * Every filter is a string that defaults to empty, and pageSize defaults to 10. Empty values
     * are still put in the map, so each request carries all six keys.
     */
    fun getSeAppList(grainID: String = "", carLicense: String = "", startTime: String = "", endTime: String = "", currentPage: String = "", pageSize: String = "10") {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize//每页显示数量
        map["currentPage"] = currentPage//当前页
        map["grainID"] = grainID//品种
        map["carLicense"] = carLicense//车牌号
        // The startTime and endTime parameters are sent under the keys startDate and endDate.
        map["startDate"] = startTime//开始时间
        map["endDate"] = endTime//	结束时间
        model.getCarList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)

            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = Gson().toJson(t.message)
                        val bean = Gson().fromJson<CarSearchBean>(data, CarSearchBean::class.java)
                        // Only the records list is handed to the view, not the bean that wraps it.
                        view.getCarListSuccess(bean.records)

                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Server-side failures pass on the text of the message object, and thrown
                        // errors below pass on the throwable's message, which becomes null when
                        // absent.
                        view.getCarListFail(t.message.toString())
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCarListFail(e.message.toString())
                }

            }

            override fun onComplete() {
            }

        })
    }

    fun getConfigTypeMap() {
        // Unlike getSeAppList, this request sends no parameter map.
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = Gson().toJson(t.message)
                        val bean = Gson().fromJson<GoodsTypeBean>(data, GoodsTypeBean::class.java)
                        // GoodsTypeBean comes from the shared bean package, and only its
                        // allGrainList goes to the view.
                        view.getConfigTypeMapSuccess(bean.allGrainList)

                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
