/*
 * Sends a buyer inquiry's pass-or-reject decision through AgreementTransactionModel's
 * examineInquiry and reports the outcome to the attached view. Status code 0 reports success with
 * the state and list position. Either token-invalid code sends the user to login. Any other code,
 * or a stream error, reports failure with a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryDetail2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BuyerEnquiryDetail2Present: BasePresenter<BuyerEnquiryDetail2View>() {

    val model = AgreementTransactionModel()

    //通过或拒绝买家的询盘
    fun verifyBuyInquiry(apartID:String,state:String,position:Int) {
        val params = mutableMapOf<String, String>()
        params["apartID"] = apartID
        params["state"] = state
        model.examineInquiry(params, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.verifyBuyInquirySuccess(state,position)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.verifyBuyInquiryFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.verifyBuyInquiryFail(e.message.toString())
                }
            }

        })
    }
}
