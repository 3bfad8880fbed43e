/*
 * Loads one car's detail by carID for a VTCarDetailActView and also offers a local parser for
 * quality data. getVTCarDetail calls the model's getCarDetailMessage, and an inline RxJava
 * Observer turns a status-0 reply into a VTCarDetailBean. The same Observer sends the two login
 * codes to goLogin and reports other statuses or errors to getVTCarDetailFail, only while the view
 * is attached. getQualityInformation makes no request and touches no view; it only parses a JSON
 * array string the caller already holds.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.VTCarDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * desc: 出库认定车辆详情
 */
class VTCarDetailActPresent : BasePresenter<VTCarDetailActView>() {
    val model = BrokerSettlementModel()

    fun getVTCarDetail(
        carID: String = ""
    ) {
        val map = mutableMapOf<String, String>()
        map["carID"] = carID
        model.getCarDetailMessage(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // The message is re-serialized to JSON so Gson can build a VTCarDetailBean
                        // from it by field name.
                        var bean = gson.fromJson(gson.toJson(data), VTCarDetailBean::class.java)
                        view.getVTCarDetailSuccess(bean)
                    } else {
                        // 1001 / 1002: login required
                        if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.getVTCarDetailFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached)
                    view.getVTCarDetailFail(e.message.toString())
            }

        })
    }

    /**
     * Runs synchronously on the calling thread and returns the list directly rather than through
     * the view.
     */
    fun getQualityInformation(carJson: String): MutableList<QualityInformation> {
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the full MutableList<QualityInformation> type,
        // which a plain class literal would lose to erasure, so Gson builds QualityInformation
        // elements rather than generic maps. Malformed input throws Gson's JsonSyntaxException to
        // the caller, since nothing here catches it.
        return gson.fromJson<MutableList<QualityInformation>>(
            carJson,
            object : TypeToken<MutableList<QualityInformation>>() {}.type
        )
    }
}
