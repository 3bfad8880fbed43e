/*
 * Loads one car's detail for CarActView and parses a JSON list of quality records. getCarDetail
 * posts a carID map through BartererSettlementModel and registers the subscription with
 * addDisposable. While the view is attached, it maps status 0 to a WCCarDetailBean, either token
 * status code from Constants to goLogin, and any other code to getCarDetailFail.
 * getQualityInformation runs synchronously and makes no request.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.CarActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarActPresent : BasePresenter<CarActView>() {

    val model: BartererSettlementModel

    init {
        model = BartererSettlementModel()
    }

    fun getCarDetail(carID: String = "") {
        val map = mutableMapOf<String, String>()
        map["carID"] = carID
        model.getCarDetailMessage(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // The untyped message is written back to JSON and read as WCCarDetailBean,
                        // a two-step Gson round trip.
                        val data = Gson().toJson(t.message)
                        val bean = Gson().fromJson<WCCarDetailBean>(data, WCCarDetailBean::class.java)
                        view.getCarDetailSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getCarDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Transport and conversion errors end here, but only when a view is still
                    // attached.
                    view.getCarDetailFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })

    }

    /**
     * The TypeToken keeps the List<QualityInformation> element type that erasure would drop, so
     * the items are QualityInformation objects rather than generic maps. Malformed JSON makes Gson
     * throw to the caller.
     */
    fun getQualityInformation(carJson: String): List<QualityInformation> {

        val informationList = Gson().fromJson<List<QualityInformation>>(carJson, object : TypeToken<List<QualityInformation>>() {

        }.type)

        return informationList

    }
}
