/*
 * Asks the server for a contract by apartID through AgreementTransactionModel and sends the one
 * response to CheckContractView. Status 0 passes the message to seeContractSuccess. Either token
 * status from Constants calls goLogin. Any other status, or a transport error, goes to
 * seeContractFail. No view method runs unless isViewAttached is true at the moment the response
 * arrives.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.CheckContractView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CheckContractPresent : BasePresenter<CheckContractView>(){
    val model = AgreementTransactionModel()
    fun seeContract(apartID : String) {
        val map = mutableMapOf<String,String>()
        map["apartID"]=apartID
        // The model receives a one-entry map keyed apartID, and the subscription goes to
        // addDisposable before any result is delivered.
        model.seeContract(map, object : Observer<BaseResponse>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> view.seeContractSuccess(t.message)
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.seeContractFail(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // If the throwable has no message, toString on the nullable String gives the
                    // text null, and that text is what the view shows.
                    view.seeContractFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
