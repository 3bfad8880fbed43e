/*
 * Drives the spot-goods screen with two independent requests: the grain type configuration from
 * AgreementTransactionModel and a paged spot-goods list from QuotationModel. Both handle replies
 * the same way: status 0 decodes the message through a Gson round trip, the two token-invalid
 * codes send the view to login, and other codes or transport errors go to the matching failure
 * callback. Nothing in this class orders the two calls, so each reports only to its own view
 * callbacks.
 */
package com.obverex.dlexchange.activity.quotation.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.quotation.bean.SpotGoodsBean
import com.obverex.dlexchange.activity.quotation.model.QuotationModel
import com.obverex.dlexchange.activity.quotation.view.SpotGoodsView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SpotGoodsPresent : BasePresenter<SpotGoodsView>() {
    val model = QuotationModel()
    /**
     * A second model is used for the configuration request, which QuotationModel does not provide.
     */
    val model2 = AgreementTransactionModel()

    //获取粮食类型配置
    fun getConfigTypeMap() {
        // Takes no query parameters; the model's getConfigTypeMap receives only the observer.
        model2.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            val gson = Gson()
                            // The whole decoded GoodsTypeBean is passed to the view, unlike the
                            // list call below, which keeps only records.
                            val result = gson.fromJson(gson.toJson(json), GoodsTypeBean::class.java)
                            getView().getConfigTypeMapSuccess(result)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            // This is the only path here passing needToast = true, so the screen is
                            // treated differently on login expiry while loading the type config
                            // than while loading the list.
                            getView().goLogin(true)
                        }
                        else -> {
                            getView().getConfigTypeMapFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    getView().getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }

    //获取粮类现货信息列表
    fun getSpotGoodsList(currentPage: String, pageSize: String, county: String, grainID: String) {
        // All four arguments are always added whatever their values, so none of them is optional
        // at this level.
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        map["county"] = county
        map["grainID"] = grainID
        model.getSpotGoodsList(map, object : Observer<BaseResponse2> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val json = t.message
                            val gson = Gson()
                            // Same round trip as the configuration reply, but here only the
                            // records of the decoded SpotGoodsBean reach the view.
                            val result = gson.fromJson(gson.toJson(json), SpotGoodsBean::class.java)
                                    .records
                            getView().getSpotGoodsListSuccess(result)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            // Called with no argument, unlike the configuration request's
                            // goLogin(true).
                            getView().goLogin()
                        }
                        else -> {
                            getView().getSpotGoodsListFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // As in the configuration request, a missing exception message reaches the
                    // list failure callback as the text "null".
                    getView().getSpotGoodsListFail(e.message.toString())
                }
            }
        })
    }

}
