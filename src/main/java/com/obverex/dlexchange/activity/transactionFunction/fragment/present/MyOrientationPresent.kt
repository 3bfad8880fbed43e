/*
 * Serves a list screen for MyOrientationView through two independent requests that share one
 * AgreementTransactionModel. getConfigTypeMap takes no arguments and gives the view only the
 * allGrainList of the parsed configuration. sellerDirectionalList sends grain, grade, year and
 * paging values and returns one page of records. Both convert a status-0 message to a bean by a
 * JSON round trip, send the two token-invalid codes to login, and route other statuses or stream
 * errors to their own fail callbacks, but only while the view is attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MyOrientationView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgreementTransactionBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

/**
 * Description:我的定向 Presenter
 */
class MyOrientationPresent : BasePresenter<MyOrientationView>() {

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
                            // Only allGrainList goes to the view; all other GoodsTypeBean fields
                            // are discarded.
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
     * All values, including the paging values currentPage and pageSize, are sent as strings
     * without checking; the server reads them, not this method.
     */
    fun sellerDirectionalList(
        quotedID: String,
        grainID: String,
        orderGbgrade: String,
        orderYear: String,
        currentPage: String,
        pageSize: String
    ) {
        // Keys go in a different order from the parameters, with grainID before quotedID; the
        // LinkedHashMap keeps this order when it reaches the model.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["grainID"] = grainID
        params["quotedID"] = quotedID
        params["orderYear"] = orderYear
        params["orderGbgrade"] = orderGbgrade
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        model.sellerDirectionalList(params, object : Observer<BaseResponse2> {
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
                            val fromJson1 =
                                gson.fromJson(json, AgreementTransactionBean::class.java)
                            // The view gets only the records of the parsed
                            // AgreementTransactionBean for the requested page.
                            view.sellerDirectionalListSuccess(fromJson1.records)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else -> view.sellerDirectionalListFail(t.message.toString())

                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null error message reaches the view as the text "null".
                    view.sellerDirectionalListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

}
