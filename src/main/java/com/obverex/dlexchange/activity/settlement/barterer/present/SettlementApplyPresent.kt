/*
 * Loads pages of settlement application records and ends order contracts for SettlementApplyView.
 * Each request goes through BartererSettlementModel, and its result comes back through an RxJava
 * Observer. Both calls build a string map of request parameters, pass the subscription to
 * addDisposable, and call the view only while isViewAttached() is true. Status 0 means success,
 * the two NET_TOKEN_INVI codes send the user to login, and any other status or a thrown error
 * reaches the matching fail callback.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.bean.SettlementApplyBean
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SettlementApplyPresent : BasePresenter<SettlementApplyView>() {

    /**
     * One model instance per presenter; both requests below go through it.
     */
    val model = BartererSettlementModel()

    /**
     * Both paging values are passed as strings and sent unchanged, for example currentPage "1"
     * with pageSize "10". The map holds them in insertion order, pageSize first.
     */
    fun getSeAppList(currentPage: String, pageSize: String) {
        model.getSeAppList(mutableMapOf<String, String>().apply {
            put("pageSize", pageSize)
            put("currentPage", currentPage)
        }, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        // Gson writes t.message back to JSON text and then parses it as
                        // SettlementApplyBean, so whatever structure message holds is mapped onto
                        // the bean's fields. Only its records list reaches the view.
                        val datas = t.message
                        val gson = Gson()
                        val data =
                            gson.fromJson(gson.toJson(datas), SettlementApplyBean::class.java)
                        view.getSeAppListSuccess(data.records)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getSeAppListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // e.message can be null; Kotlin's toString on a null reference returns the
                    // text "null", and that is what the view receives.
                    view.getSeAppListFail(e.message.toString())
                }
            }

        })
    }

    /**
     * Sends only the contract identifier, and on success nothing is passed back to the view.
     */
    fun endOrderContract(orderContract: String) {
        model.endOrderContract(mutableMapOf<String, String>().apply {
            put("orderContract", orderContract)
        }, object : Observer<BaseResponse> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        view.endOrderContractSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.endOrderContractFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.endOrderContractFail(e.message.toString())
                }
            }

        })
    }
}
