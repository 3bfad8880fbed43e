/*
 * Fetches two sets of data for one outID for CarDetailActView: a car list and an order form. Both
 * methods build a map with the single key outID, call the matching BartererSettlementModel
 * request, and register the subscription with addDisposable. Responses are handled only while a
 * view is attached. Status 0 becomes a bean by serialising the untyped message back to JSON and
 * parsing it, either token status code in Constants triggers goLogin, and other codes or errors go
 * to that method's Fail callback. The two methods share no state beyond the model.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.FromDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.CarDetailActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarDetailActPresent : BasePresenter<CarDetailActView>() {

    val model: BartererSettlementModel

    init {
        model = BartererSettlementModel()
    }

    fun getCarCarList(outID: String = "") {
        val map = mutableMapOf<String, String>()
        // With the default, an empty string is still sent as the outID value rather than the key
        // being left out.
        map["outID"] = outID
        model.getCarCarList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = Gson().toJson(t.message)
                        // Parsed as CarDetailBean, while getCarOrderForm parses its response into
                        // FromDetailBean.
                        val bean = Gson().fromJson<CarDetailBean>(data, CarDetailBean::class.java)
                        view.getCarCarListSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // For non-zero codes other than the token ones, the view gets the text of
                        // the message object, so the failure wording depends on what the server
                        // put there.
                        view.getCarCarListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // The throwable's message goes through toString, so a missing message is
                    // reported as null.
                    view.getCarCarListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }

    fun getCarOrderForm(outID: String = "") {
        val map = mutableMapOf<String, String>()
        map["outID"] = outID
        model.getCarOrderForm(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = Gson().toJson(t.message)
                        // Same round trip as above, with the order form bean as the target type.
                        val bean = Gson().fromJson<FromDetailBean>(data, FromDetailBean::class.java)
                        view.getCarOrderFormSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getCarOrderFormFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCarOrderFormFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
