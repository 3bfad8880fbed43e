/*
 * Loads the cars linked to one order for CarSearch2View. getContractCarList sends an orderID map
 * through BartererSettlementModel. While a view is attached, it parses a status-0 message into
 * CarSearch2ListBean and passes on only outCarList. Token status codes lead to goLogin, and other
 * codes and thrown errors lead to getContractCarListFail.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearch2ListBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.CarSearch2View
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarSearch2Present : BasePresenter<CarSearch2View>() {
    val model: BartererSettlementModel

    init {
        model = BartererSettlementModel()
    }

    /**
     * orderID has no default value, so every caller must supply one.
     */
    fun getContractCarList(orderID:String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        model.getContractCarList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Handing the subscription to addDisposable leaves its disposal to the base
                // presenter.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = Gson().toJson(t.message)
                        val bean = Gson().fromJson<CarSearch2ListBean>(data, CarSearch2ListBean::class.java)
                        // Only the outCarList field reaches the view; the rest of the parsed bean
                        // is dropped here.
                        view.getContractCarListSuccess(bean.outCarList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getContractCarListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A thrown error without a message is reported as the text null because of
                    // toString.
                    view.getContractCarListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })

    }

}
