/*
 * Fetches one car's details by ID through BrokerSettlementModel and shows them on
 * CarMessageActView, and separately parses a JSON string of quality information into a list.
 * getCarMessage puts its parameter in a string map, registers the subscription with addDisposable
 * and uses replies only while the view is attached. Status 0 is success, the token codes ask for a
 * new login, and anything else goes to getCarMessageFail. getQualityInformation runs
 * synchronously, with no network call and no view.
 */
package com.obverex.dlexchange.activity.settlement.broker.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean
import com.obverex.dlexchange.activity.settlement.broker.model.BrokerSettlementModel
import com.obverex.dlexchange.activity.settlement.broker.view.CarMessageActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarMessageActPresent : BasePresenter<CarMessageActView>() {
    val model = BrokerSettlementModel()
    fun getCarMessage(carID: String = "") {
        val map = mutableMapOf<String, String>()
        map["carID"] = carID
        model.getCarMessage(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // The payload is turned back into JSON and read as a single
                        // VTCarDetailBean, not a list.
                        val ob = gson.toJson(t.message)
                        val dataBean = gson.fromJson(ob, VTCarDetailBean::class.java)
                        view.getCarMessageSuccess(dataBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // these status codes require logging in again
                        view.goLogin()
                    } else {
                        view.getCarMessageFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getCarMessageFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The TypeToken tells Gson the element type QualityInformation. Gson throws
     * JsonSyntaxException when carJson is not valid JSON.
     */
    fun getQualityInformation(carJson: String): MutableList<QualityInformation> {
        val gson = Gson()
        return gson.fromJson(carJson, object : TypeToken<MutableList<QualityInformation>>() {}.type)
    }

}
