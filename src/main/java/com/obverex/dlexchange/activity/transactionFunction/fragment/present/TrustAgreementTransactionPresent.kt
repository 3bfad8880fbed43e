/*
 * Presenter that sends a buyer inquiry, built from apartID and price, through
 * AgreementTransactionModel and reports the result to a TrustAgreementTransactionView. The
 * BaseResponse statusCode picks the path: 0 calls buyerInquirySuccess, the two token codes in
 * Constants call goLogin, and any other code or an error calls buyerInquiryFail with the message
 * text.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrustAgreementTransactionView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TrustAgreementTransactionPresent :BasePresenter<TrustAgreementTransactionView>(){

    /**
     * Private, so other classes reach the model only through this presenter's methods.
     */
    private val model: AgreementTransactionModel = AgreementTransactionModel()


    /**
     * 只组装手续费请求参数，未发起请求
     */
    fun getServiceCharger(orderID: String, buyNumber: String, buyPrice: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["buyNumber"] = buyNumber
        map["buyPrice"] = buyPrice
    }

    /**
     * 买家询仓
     */
    fun buyerInquiry(apartID: String, price: String) {
        // Both values are sent as the strings given, under the keys apartID and price.
        val map = mutableMapOf<String, String>()
        map["apartID"] = apartID
        map["price"] = price
        model.buyerInquiry(map,object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            // Success carries no data; nothing from the response body is read.
                            view.buyerInquirySuccess()
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.buyerInquiryFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A Throwable with no message is reported as the text "null".
                    view.buyerInquiryFail(e.message.toString())
                }
            }
        })
    }
}
