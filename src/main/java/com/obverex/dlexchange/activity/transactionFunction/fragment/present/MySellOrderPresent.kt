/*
 * Serves a seller's sell-order list for MySellOrderView through two independent requests that
 * share one AgreementTransactionModel. getConfigTypeMap takes no arguments and gives the view only
 * the parsed allGrainList. getMyProcessOrder sends grain, grade, year and paging values and
 * returns one page of records. Both map a status-0 message onto a bean through a Gson round trip,
 * send the two token-invalid codes to login, and give other statuses or stream errors to their own
 * fail callbacks, but only while the view is attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySellOrderView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgreementTransactionBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

/**
 * Description:卖家我的卖单 Present
 */
class MySellOrderPresent : BasePresenter<MySellOrderView>() {

    /**
     * Public and shared by both requests in this presenter.
     */
    val model = AgreementTransactionModel()


    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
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
                            val json = gson.toJson(fromJson)
                            val goodsTypeBean =
                                gson.fromJson(json, GoodsTypeBean::class.java)
                            // Only allGrainList reaches the view; the other GoodsTypeBean fields
                            // are dropped.
                            view.getConfigTypeMapSuccess(goodsTypeBean.allGrainList)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }


    /**
     * The paging values currentPage and pageSize go to the server unchanged as strings, so page
     * numbering follows whatever the server expects.
     */
    fun getMyProcessOrder(
        quotedID: String,
        grainID: String,
        orderGbgrade: String,
        orderYear: String,
        currentPage: String,
        pageSize: String
    ) {
        // Keys are inserted with grainID first, which is not the parameter order; the
        // LinkedHashMap keeps this order for the model.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["grainID"] = grainID
        params["quotedID"] = quotedID
        params["orderYear"] = orderYear
        params["orderGbgrade"] = orderGbgrade
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        model.getMyProcessOrder(params, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when (t.statusCode) {
                        0 -> {
                            val fromJson = t.message
                            val gson = Gson()
                            val json = gson.toJson(fromJson)
                            // The untyped message is turned back into JSON text so Gson can build
                            // an AgreementTransactionBean from it.
                            val fromJson1 =
                                gson.fromJson(json, AgreementTransactionBean::class.java)
                            // Only the records of the parsed bean are passed on, one page at a
                            // time.
                            view.getMyProcessOrderSuccess(fromJson1.records)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.getMyProcessOrderFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null error message reaches the view as the text "null".
                    view.getMyProcessOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })

    }
}
