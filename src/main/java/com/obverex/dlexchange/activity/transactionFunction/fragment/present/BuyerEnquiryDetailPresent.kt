/*
 * Loads an inquiry's details and passes or rejects a buyer inquiry through
 * AgreementTransactionModel, relaying each result to the attached view. Both requests follow one
 * pattern: parameters go into a string map, and the subscription's disposable is handed to
 * addDisposable. Replies reach the view only while it is attached. Status 0 means success, either
 * token-invalid constant leads to login, and any other code or a stream error goes to the matching
 * fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryDetailView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BuyerEnquiryDetailPresent: BasePresenter<BuyerEnquiryDetailView>() {

    val model = AgreementTransactionModel()

    //询盘详情
    fun getOrderApartsByID(orderID:String) {
        val params = mutableMapOf<String, String>()
        params["orderID"] = orderID
        model.getOrderApartsByID(params, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        // The message arrives untyped, so it is serialized back to JSON and parsed
                        // by Gson into a BuyerEnquiryBean, which gives the view a typed object.
                        val mes = t.message
                        val gson = Gson()
                        val json = gson.toJson(mes)
                        val enquiryBean = gson.fromJson(json, BuyerEnquiryBean::class.java)

                        view.getOrderApartsByIDSuccess(enquiryBean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

        })
    }

    //通过或拒绝买家的询盘
    fun verifyBuyInquiry(apartID:String,type:String) {
        val params = mutableMapOf<String, String>()
        params["apartID"] = apartID
        params["type"] = type
        model.verifyBuyInquiry(params, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.verifyBuyInquirySuccess(type)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.verifyBuyInquiryFail(t.message.toString())
                    }
                }
            }

            // Stream errors reuse the same fail callback as a non-zero status. A throwable without
            // a message reaches the view as the text "null", because Kotlin's toString on null
            // gives that string.
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.verifyBuyInquiryFail(e.message.toString())
                }
            }

        })
    }

}
