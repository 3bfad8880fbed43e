/*
 * Presenter for an agreement-trading screen that sends order-split input to the server and reports
 * the result to AgreementTransaction2View. addOrderApart packs orderID, number and price under
 * string keys and passes them, with an Observer, to AgreementTransactionModel. It then maps the
 * reply's status onto one of three view callbacks. Every callback first checks isViewAttached, so
 * a reply that arrives after the view is gone is dropped.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransaction2View
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreementTransaction2Present : BasePresenter<AgreementTransaction2View>() {
    private val model = AgreementTransactionModel()

    // Builds the request parameters only; no request is sent
    fun getServiceCharger(orderID: String, buyNumber: String, buyPrice: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["buyNumber"] = buyNumber
        map["buyPrice"] = buyPrice

    }

    fun addOrderApart(orderID: String, number: String, price: String) {
        val map = mutableMapOf<String, String>()
        map["orderID"] = orderID
        map["number"] = number
        map["price"] = price
        // The values reach the model exactly as given, with no number parsing, so empty or
        // non-numeric text is not caught here.
        model.addOrderApart(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)//添加到 CompositeDisposable
            }

            override fun onNext(t: BaseResponse) {
                // This guard is what makes the view!! calls below hold; without it, a late reply
                // after detach would throw.
                if (!isViewAttached)
                    return
                // Status 0 counts as success. Either token-invalid code sends the user to login
                // instead of showing an error, and any other code shows the server's message.
                when (t.statusCode) {
                    0 -> view!!.addOrderApartSuccess()
                    Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view!!.goLogin()
                    else -> view!!.addOrderApartFail(t.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (!isViewAttached)
                    return
                // Kotlin's nullable toString turns a missing exception message into the text
                // "null".
                view!!.addOrderApartFail(e.message.toString())
            }
        })
    }


}
