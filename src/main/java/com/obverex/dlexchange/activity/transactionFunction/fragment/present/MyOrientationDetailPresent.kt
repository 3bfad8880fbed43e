/*
 * Loads the details of one order by its ID for MyOrientationDetailView. getOrderApartsByID sends
 * the ID through AgreementTransactionModel. The Observer turns a status-0 reply into a
 * BuyerEnquiryBean, sends the two token-invalid codes to login, and passes any other status or
 * error text to the fail callback. Every view call is skipped once the view has detached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MyOrientationDetailView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

class MyOrientationDetailPresent : BasePresenter<MyOrientationDetailView>() {

    /**
     * Public, so code outside the presenter can also reach the model.
     */
    val model = AgreementTransactionModel()


    fun getOrderApartsByID(orderID: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderID"] = orderID
        model.getOrderApartsByID(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription with the base presenter.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val fromJson = t.message
                            val gson = Gson()
                            // The untyped message is turned back into JSON text so Gson can map it
                            // onto BuyerEnquiryBean.
                            val json = gson.toJson(fromJson)
                            val fromJson1 =
                                gson.fromJson(json, BuyerEnquiryBean::class.java)
                            view.getOrderApartsByIDSuccess(fromJson1)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getOrderApartsByIDFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null error message reaches the view as the text "null".
                    view.getOrderApartsByIDFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }

}
