/*
 * Fetches the payment records for one apart ID and hands them to a ShippingRecordView.
 * getPayRecordList builds the request parameters and passes an Observer to the
 * AgreementTransactionModel held in model. The Observer routes each response to one view method: a
 * typed list on success, goLogin for either token-invalid status code, or a failure message. Every
 * view call sits behind isViewAttached, and each subscription is registered through addDisposable
 * as soon as it starts.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.ShippingRecordView
import com.obverex.dlexchange.bean.PayRecordBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ShippingRecordPresent : BasePresenter<ShippingRecordView>() {
    val model: AgreementTransactionModel = AgreementTransactionModel()

    fun getPayRecordList(apartID: String) {
        val map = LinkedHashMap<String, String>()
        map["apartID"] = apartID
        model.getPayRecordList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                // Registering the Disposable in onSubscribe lets the base presenter track the
                // request from its first moment.
                addDisposable(d)
            }


            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val gson = Gson()
                            // message arrives loosely typed, so it is written back to JSON and
                            // parsed again. The anonymous TypeToken keeps the List element type
                            // that erasure would otherwise lose, so the elements come out as
                            // PayRecordBean.
                            val result = gson.toJson(message)
                            val list = gson.fromJson<List<PayRecordBean>>(result, object : TypeToken<List<PayRecordBean>>() {}.type)
                            with(view) {
                                getPayRecordListSuccess(list)
                            }
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> {
                            with(view) {
                                goLogin()
                            }
                        }
                        else -> view.getPayRecordListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // If the throwable has no message, the view receives the text "null", because
                    // toString is called on the nullable message.
                    view.getPayRecordListFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }
        })
    }
}
