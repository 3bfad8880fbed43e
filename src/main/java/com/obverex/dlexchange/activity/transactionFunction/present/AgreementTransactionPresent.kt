/*
 * Loads the data behind AgreementTransactionView: the grain type configuration and a paged list of
 * agreement orders. Both methods call AgreementTransactionModel with an anonymous Observer and
 * register the subscription with the base presenter via addDisposable. On status 0, each converts
 * the reply's message into a typed bean by writing it to JSON and reading it back with Gson.
 * Either invalid-token code sends the view to login, while any other code or a stream error
 * reaches the matching fail callback as a string. No call order between the two methods is
 * enforced here.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.AgreementTransactionView
import com.obverex.dlexchange.bean.AgreementTransactionBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AgreementTransactionPresent : BasePresenter<AgreementTransactionView>() {

    val model = AgreementTransactionModel()
    /**
     * This method takes no parameters. Only allGrainList from the parsed GoodsTypeBean reaches the
     * view, so any other part of the configuration is dropped.
     */
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val message = t.message
                            val gson = Gson()
                            val bean = gson.fromJson<GoodsTypeBean>(gson.toJson(message), GoodsTypeBean::class.java)
                            view.getConfigTypeMapSuccess(bean.allGrainList)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getConfigTypeMapFail(t.message.toString())
                        }
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Every filter and paging value is sent as a string under a key that matches its parameter
     * name. On success the view receives only the records field of the parsed
     * AgreementTransactionBean.
     */
    fun getListAgreementOrder(
            orderYear: String,
            grainID: String,
            orderGbgrade: String,
            quotedID: String,
            currentPage: String,
            pageSize: String
    ) {
        val map = mutableMapOf<String, String>()
        with(map) {
            put("orderYear", orderYear)
            put("grainID", grainID)
            put("orderGbgrade", orderGbgrade)
            put("quotedID", quotedID)
            put("currentPage", currentPage)
            put("pageSize", pageSize)
        }
        model.getListAgreementOrder(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val message = t.message
                            val gson = Gson()
                            // A new Gson is built for each reply. The round trip through toJson
                            // lets the untyped message be mapped onto AgreementTransactionBean by
                            // class.
                            val bean = gson.fromJson<AgreementTransactionBean>(
                                gson.toJson(message),
                                AgreementTransactionBean::class.java
                            )
                            view.getListAgreementOrderSuccess(bean.records)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getListAgreementOrderFail(t.message.toString())
                        }
                    }
                }
            }

            // A null error message reaches the view as the text "null", since toString is called
            // on the nullable value.
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getListAgreementOrderFail(e.message.toString())
                }

            }
        })
    }

}
