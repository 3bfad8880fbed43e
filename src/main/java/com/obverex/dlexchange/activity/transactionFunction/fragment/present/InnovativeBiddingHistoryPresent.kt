/*
 * Loads an order's history for InnovativeBiddingHistoryView through AgreementTransactionModel: one
 * request returns the order's parts as a BuyerEnquiryBean, and another returns a list of
 * OrderHistoryMoreBean entries filtered by type. Both register their subscriptions with
 * addDisposable and touch the view only while it is attached. Status 0 is parsed and shown, the
 * two token codes trigger goLogin, and anything else goes to the Fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBiddingHistoryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InnovativeBiddingHistoryPresent : BasePresenter<InnovativeBiddingHistoryView>() {
    private val model: AgreementTransactionModel = AgreementTransactionModel()

    /**
     * Fetches the parts of an order by orderID and turns the reply into a BuyerEnquiryBean.
     */
    fun getOrderApartsByID(orderID: String){
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        model.getOrderApartsByID(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // The reply is dropped if the view has detached in the meantime.
                if (isViewAttached){
                    if(t.statusCode == 0){
                        val message = t.message
                        val gson = Gson()
                        // message is untyped, so it is written back to JSON and parsed into the
                        // bean class.
                        val bean = gson.fromJson(gson.toJson(message), BuyerEnquiryBean::class.java)
                        view.getOrderApartsByIDSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // A null message would reach the view as the text "null".
                        view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    view.getOrderApartsByIDFail("${e.message}")
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Fetches further history for orderID; type is sent unchanged and chooses which history is
     * returned.
     */
    fun getOrderHistoryMore(orderID: String,type:String){
        val map = LinkedHashMap<String, String>()
        map["orderID"] = orderID
        map["type"] = type
        model.getOrderHistoryMore(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if(t.statusCode == 0){
                        val message = t.message
                        val gson = Gson()
                        // The TypeToken keeps the element type, so Gson builds
                        // OrderHistoryMoreBean items instead of generic maps.
                        val bean = gson.fromJson<List<OrderHistoryMoreBean>>(gson.toJson(message), object : TypeToken<List<OrderHistoryMoreBean>>() {}.getType())
                        view.getOrderHistoryMoreSuccess(bean)
                    }else if(t.statusCode ==Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        // Codes other than 0 and the two token codes report the server message as
                        // text.
                        view.getOrderHistoryMoreFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // A missing exception message reaches the view as "null".
                    view.getOrderHistoryMoreFail("${e.message}")
                }
            }

            override fun onComplete() {
            }
        })
    }
}
