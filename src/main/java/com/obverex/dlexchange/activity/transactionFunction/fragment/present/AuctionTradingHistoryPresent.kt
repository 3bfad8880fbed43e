/*
 * Presenter for an auction trading history screen with two requests. Each builds an ordered string
 * map, calls AgreementTransactionModel with an anonymous RxJava Observer and forwards the reply to
 * AuctionTradingHistoryView. On status 0 the message is turned into typed data by a Gson round
 * trip, either token-invalid code triggers goLogin, and other statuses or errors report message
 * text as failures. Subscriptions go to addDisposable, and the view is called only while it is
 * attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTradingHistoryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AuctionTradingHistoryPresent: BasePresenter<AuctionTradingHistoryView>() {

    private val model = AgreementTransactionModel ()

    fun getOrderApartsByID(orderID: String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        model.getOrderApartsByID(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registering the subscription with the base presenter lets it be disposed
                // together with the presenter.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // Serialising the generic message back to JSON and reading it as
                        // BuyerEnquiryBean gives a typed bean; a null message throws at the !!
                        // above.
                        var bean = gson.fromJson(gson.toJson(data), BuyerEnquiryBean::class.java) as BuyerEnquiryBean
                        view.getOrderApartsByIDSuccess(bean)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // Either token-invalid code leads to re-login rather than to an error
                        // message.
                        view.goLogin()
                    } else {
                        view.getOrderApartsByIDFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A null exception message reaches the view as the text "null".
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }

    /**
     * 获取历史
     *
     */
    fun getOrderHistoryMore(orderID: String, type:String) {
        var map : MutableMap<String, String> = LinkedHashMap()
        map.put("orderID", orderID)
        map.put("type", type)
        model.getOrderHistoryMore(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        var data : Any = t.message!!
                        var gson = Gson ()
                        // The TypeToken subclass keeps the element type at runtime; a raw List
                        // class would make Gson build maps instead of OrderHistoryMoreBean
                        // objects.
                        var list = gson.fromJson(gson.toJson(data), object : TypeToken<List<OrderHistoryMoreBean>>() {}.type) as List<OrderHistoryMoreBean>
                        view.getOrderHistoryMoreSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        // Any status other than 0 or the token codes reports the message text as
                        // the failure.
                        view.getOrderHistoryMoreFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getOrderHistoryMoreFail(e.message.toString())
                }
            }

            override fun onComplete() {}

        })
    }
}
