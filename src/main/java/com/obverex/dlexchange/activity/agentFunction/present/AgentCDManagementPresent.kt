/*
 * Fetches, for an AgentCDManagementView, a filtered page of records and the list of grain types,
 * each through one AgentFunctionModel call with an RxJava Observer. Both callbacks share the same
 * dispatch: statusCode 0 turns the untyped message back into JSON with Gson and reads it as a
 * bean, the two token-invalid codes from Constants send the view to login, and any other code or a
 * thrown error goes to the matching fail callback. Each subscription is handed to addDisposable,
 * and the view is called only while isViewAttached is true, so results that arrive after the view
 * detaches are dropped.
 */
package com.obverex.dlexchange.activity.agentFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.agentFunction.model.AgentFunctionModel
import com.obverex.dlexchange.activity.agentFunction.view.AgentCDManagementView
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.bean.AgentCDManagementListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 代仓代卖管理
 */
class AgentCDManagementPresent : BasePresenter<AgentCDManagementView>() {
    private val model = AgentFunctionModel()

    /**
     * 代仓+代卖_代卖记录列表
     */
    fun getDepotOrederList(
              orderOrinum: String = "",//订单号
              orderType: String = "",//订单类型
              grainID: String = "",//品种ID
              orderState: String = "",//订单状态
              startTime: String = "",//开始时间
              endTime: String = "",//结束时间
              currentPage: String = "",//当前页
              pageSize: String = "10"//每页显示条数
    ) {
        // Every key is put even when blank; for example, a call with only currentPage = "2" gives
        // the model eight entries: six empty strings, currentPage "2" and pageSize "10".
        val mMap = mutableMapOf<String, String>()
        mMap["orderOrinum"] = orderOrinum
        mMap["orderType"] = orderType
        mMap["grainID"] = grainID
        mMap["orderState"] = orderState
        mMap["startTime"] = startTime
        mMap["endTime"] = endTime
        mMap["currentPage"] = currentPage
        mMap["pageSize"] = pageSize

        model.getDepotOrederList(mMap, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                // A null exception message reaches the view as the text "null", because Kotlin's
                // toString on a nullable value returns that string.
                if (isViewAttached) view.getDepotOrederListFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            // message has no fixed type, so it is serialised to JSON before Gson
                            // maps it onto AgentCDManagementListBean; only the records field of
                            // that bean is passed to the view.
                            val json = Gson().toJson(bean.message)
                            val records = Gson().fromJson(json, AgentCDManagementListBean::class.java).records
                            view.getDepotOrederListSuccess(records)
                        }
                        // Either token-invalid code leads to the login screen instead of a fail
                        // callback.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getDepotOrederListFail(bean.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) = addDisposable(d)
            override fun onError(e: Throwable) {
                if (isViewAttached) view.getConfigTypeMapFail(e.message.toString())
            }

            override fun onNext(bean: BaseResponse2) {
                if (isViewAttached) {
                    when (bean.statusCode) {
                        0 -> {
                            val json = Gson().toJson(bean.message)
                            // Only allGrainList from GoodsTypeBean reaches the view; any other
                            // fields of the parsed bean are discarded.
                            val allGrainList = Gson().fromJson(json, GoodsTypeBean::class.java).allGrainList
                            view.getConfigTypeMapSuccess(allGrainList)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getConfigTypeMapFail(bean.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }

}
