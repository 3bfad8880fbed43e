/*
 * Fetches one car's detail, confirms buyer storage for a set of cars, and parses a
 * quality-information JSON string, all for WCCarDetailActView. The two network calls follow the
 * same pattern: a parameter map goes to BartererSettlementModel, the Observer's subscription is
 * passed to addDisposable, and results are delivered only while the view reports it is attached.
 * getQualityInformation does no network work and returns its list directly to the caller.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.WCCarDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WCCarDetailActPresent : BasePresenter<WCCarDetailActView>() {

    val model = BartererSettlementModel()

    /**
     * With the default value, an empty carID is still put into the map and sent.
     */
    fun getWCCarDetail(carID: String = "") {
        model.getWCCarDetail(mutableMapOf<String, String>().apply {
            put("carID", carID)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val datas = t.message
                        val gson = Gson()
                        // The message is serialized back to JSON and parsed into WCCarDetailBean,
                        // so the view gets a typed object rather than the raw message.
                        val data: WCCarDetailBean =
                            gson.fromJson(gson.toJson(datas), WCCarDetailBean::class.java)
                        view.getWCCarDetailSuccess(data)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getWCCarDetailFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getWCCarDetailFail(e.message.toString())
                }
            }

        })
    }

    fun buyerStorage(carIDs: String, outID: String) {
        model.buyerStorage(mutableMapOf<String, String>().apply {
            put("carIDs", carIDs)
            put("outID", outID)
        }, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    // Unlike getWCCarDetail, no status is routed to goLogin here. Any non-zero
                    // code, the token codes included, goes to buyerStorageFail with the message
                    // text.
                    if (t.statusCode == 0) {
                        view.buyerStorageSuccess()
                    } else {
                        view.buyerStorageFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A null e.message reaches the view as the text "null".
                    view.buyerStorageFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Expects carJson to be a JSON array of quality items. The TypeToken carries the
     * List<QualityInformation> element type, which a plain class literal cannot express because of
     * generic erasure, so Gson builds QualityInformation objects instead of generic maps.
     */
    fun getQualityInformation(carJson: String): List<QualityInformation> {
        val gson = Gson()
        return gson.fromJson<List<QualityInformation>>(
            carJson,
            object : TypeToken<List<QualityInformation>>() {}.type
        )
    }
}
