/*
 * Presenter that loads one order's split parts for AgreementTransactionHistory4View and reports
 * success, expired login or failure. getOrderApartsByID sends only the orderID key through
 * AgreementTransactionModel. The Observer stores its Disposable with the presenter, drops every
 * reply once the view detaches, and converts a status-0 payload into a BuyerEnquiryBean with Gson.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransactionHistory4View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreementTransactionHistory4Present :BasePresenter<AgreementTransactionHistory4View>() {
  private val model = AgreementTransactionModel()
  fun getOrderApartsByID(orderID:String){
    val map = mutableMapOf<String,String>()
    map["orderID"]=orderID
    model.getOrderApartsByID(map,object : Observer<BaseResponse2>{
      override fun onComplete() {
      }

      override fun onSubscribe(d: Disposable) {
        // RxJava calls onSubscribe before any reply, so the subscription is held by the presenter
        // from the start.
        addDisposable(d)
      }

      override fun onNext(t: BaseResponse2) {
        if (!isViewAttached){
          return
        }
        when(t.statusCode){
          0->{
            var message=t.message
            var gson=Gson()
            // This is the same JSON round trip in one expression. There is no !! here, so any null
            // check falls to the view method's parameter type.
            var result=gson.fromJson(gson.toJson(message),BuyerEnquiryBean::class.java)
            view!!.getOrderApartsByIDSuccess(result)
          }
          // Either token-invalid code leads to login; any other non-zero status shows the message
          // as failure text.
          Constants.NET_TOKEN_INVI_1,Constants.NET_TOKEN_INVI_2->view!!.goLogin()
          else->view!!.getOrderApartsByIDFail(t.message.toString())
        }
      }

      override fun onError(e: Throwable) {
        if (!isViewAttached){
          return
        }
        // The exception's message is shown as is, and becomes "null" when it is absent.
        view!!.getOrderApartsByIDFail(e.message.toString())
      }

    })
  }
}
