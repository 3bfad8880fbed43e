/*
 * Presenter for a history screen that fetches an order's split parts by orderID and hands them to
 * AgreementTransactionHistory3View. The request goes through its own AgreementTransactionModel
 * with an inline Observer. The Observer registers its Disposable with the presenter and then
 * branches on statusCode. A success payload is turned into a BuyerEnquiryBean via Gson, token
 * expiry leads to login, and all other replies and errors become failure text. Every branch is
 * skipped once the view has detached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransactionHistory3View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreementTransactionHistory3Present :BasePresenter<AgreementTransactionHistory3View>(){
  private val model = AgreementTransactionModel()
  fun getOrderApartsByID(orderID:String){
    val map = mutableMapOf<String,String>()
    map["orderID"]=orderID
    model.getOrderApartsByID(map,object : Observer<BaseResponse2> {
      override fun onComplete() {
      }

      override fun onSubscribe(d: Disposable) {
        addDisposable(d)//添加到 CompositeDisposable
      }

      override fun onNext(t: BaseResponse2) {
        // Without this guard, the view!! calls below would throw for replies that arrive after the
        // screen is gone.
        if (!isViewAttached){
          return
        }
        when(t.statusCode){
          0->{
            var message=t.message
            val gson=Gson()
            // Re-serializing message and parsing it back is how the payload object becomes a typed
            // bean; fields are matched by JSON name.
            val jsonS=gson.toJson(message)
            val result=gson.fromJson<BuyerEnquiryBean>(jsonS,BuyerEnquiryBean::class.java)
            view!!.getOrderApartsByIDSuccess(result!!)
          }
          // Both token-invalid constants share one branch, so either one sends the user to login
          // rather than to the failure callback.
          Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view!!.goLogin()
          else->view!!.getOrderApartsByIDFail(t.message.toString())
        }
      }

      override fun onError(e: Throwable) {
        if (!isViewAttached){
          return
        }
        // A missing exception message is passed on as the literal text "null".
        view!!.getOrderApartsByIDFail(e.message.toString())
      }

    })
  }
}
