/*
 * Presenter that loads the split parts of one order for AgreementTransaction3View.
 * getOrderApartsByID sends a single orderID key through AgreementTransactionModel. On a status-0
 * reply, the message payload is re-encoded with Gson and decoded as a BuyerEnquiryBean before it
 * goes to the view. Token-invalid codes route to login, every other outcome reports failure text,
 * and nothing reaches a detached view.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransaction3View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreementTransaction3Present :BasePresenter<AgreementTransaction3View>(){
  private val model = AgreementTransactionModel()
  fun getOrderApartsByID(orderID:String){
    val map = mutableMapOf<String,String>()
    map["orderID"]=orderID
    model.getOrderApartsByID(map,object :Observer<BaseResponse2>{
      override fun onComplete() {
      }

      override fun onSubscribe(d: Disposable) {
        addDisposable(d)//添加到 CompositeDisposable
      }

      override fun onNext(t: BaseResponse2) {
        if (!isViewAttached){
          return
        }
        when(t.statusCode){
          0->{
            var message=t.message
            val gson=Gson()
            // The JSON round trip converts whatever object message holds into the bean by matching
            // JSON names; Gson ignores keys that have no matching field.
            val jsonS=gson.toJson(message)
            val result=gson.fromJson<BuyerEnquiryBean>(jsonS,BuyerEnquiryBean::class.java)
            // The !! needs a non-null bean, and Gson returns null when message encodes as JSON
            // null.
            view!!.getOrderApartsByIDSuccess(result!!)
          }
          Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view!!.goLogin()
          else->view!!.getOrderApartsByIDFail(t.message.toString())
        }
      }

      override fun onError(e: Throwable) {
        if (!isViewAttached){
          return
        }
        // On an error signal the view gets the exception text, or "null" when the exception
        // carries no message.
        view!!.getOrderApartsByIDFail(e.message.toString())
      }

    })
  }
}
