/*
 * Sends a single update request for an apartID through AgreementTransactionModel and reports the
 * outcome to a BuyQuotesDetailView. Status 0 calls the success callback and either token-invalid
 * code calls goLogin. Any other code, or a stream error, calls the failure callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyQuotesDetailView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class BuyQuotesDetailPresent:BasePresenter<BuyQuotesDetailView>(){

    /**
     * Public, so code outside the presenter can reach this same model instance.
     */
    val model=AgreementTransactionModel()

    fun updateMyOrderApart(apartID: String) {
        val map= LinkedHashMap<String,String>()
        map["apartID"] = apartID
        model.updateMyOrderApart(map,object :Observer<BaseResponse>{
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with BasePresenter.addDisposable as soon as it
                // starts.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // A null statusCode is taken as -1 and so is never treated as success.
                    if ((t.statusCode ?: -1) == 0) {
                        view.updateMyOrderApartSuccess()
                    } else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.updateMyOrderApartFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A null e.message reaches the view as the text "null".
                view.updateMyOrderApartFail(e.message.toString())
            }

            override fun onComplete() {

            }
        })
    }

}
