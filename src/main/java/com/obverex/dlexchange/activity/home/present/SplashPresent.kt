/*
 * Fetches the config type map through AgreementTransactionModel and reports the outcome to the
 * attached SplashView. The model drives an anonymous Observer, which registers its subscription
 * with the base presenter and then turns each response into a success, login redirect or failure
 * call. Nothing reaches the view unless it is still attached.
 */
package com.obverex.dlexchange.activity.home.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.view.SplashView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SplashPresent : BasePresenter<SplashView>() {
    val model = AgreementTransactionModel()

    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to the base presenter's disposable tracking rather than
                // keeping it here.
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null exception message becomes the text "null" through Kotlin's nullable
                    // toString.
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // The untyped message is serialized back to JSON so Gson can parse it as
                        // GoodsTypeBean.
                        val jsonString = gson.toJson(t.message)
                        val userBeans =
                            gson.fromJson<GoodsTypeBean>(jsonString, GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(userBeans)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(t.message.toString())
                    }

                }
            }

        })
    }
    
}
