/*
 * Fetches car details for one outID through AgreementTransactionModel and hands the parsed
 * CarDetailBean to CarRecordView. The reply's status code selects success, a login redirect for
 * either invalid-token code, or a failure message. Stream errors also end in getCarListFail. The
 * subscription is registered through addDisposable, and the view is touched only while it is
 * attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.CarRecordView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CarRecordPresent : BasePresenter<CarRecordView>() {

    val model = AgreementTransactionModel()
    fun getCarList(outID: String) {
        val map = mutableMapOf<String, String>()
        // Only outID is sent, and an empty value is passed through without any check.
        map["outID"] = outID
        model.getCarList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val message = t.message
                            val gson = Gson()
                            // Unlike the list presenters, this one passes the whole parsed bean to
                            // the view rather than a single field. The JSON round trip converts
                            // the untyped message into a CarDetailBean.
                            val bigDetailBean = gson.fromJson<CarDetailBean>(gson.toJson(message), CarDetailBean::class.java)
                            view.getCarListSuccess(bigDetailBean)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getCarListFail(t.message.toString())
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {

                if (isViewAttached) {
                    view.getCarListFail(e.message.toString())
                }
            }

        })
    }
}
