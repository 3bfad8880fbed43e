/*
 * Loads the data behind AuctionTradingView: the grain type configuration and the list returned by
 * the model's getCompeteList. Both methods follow one pattern: build the request, call
 * AgreementTransactionModel with an anonymous Observer, and hand the subscription to
 * addDisposable. On status 0 they convert the untyped message into a typed bean through a Gson
 * JSON round trip. Invalid-token codes send the view to login, and other codes and stream errors
 * reach the fail callback as a string. The configuration handling repeats that of
 * AgreementTransactionPresent.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.AuctionTradingView
import com.obverex.dlexchange.bean.CompeteOrderListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AuctionTradingPresent : BasePresenter<AuctionTradingView>() {
    /**
     * Each presenter creates its own AgreementTransactionModel instance, and nothing here shares
     * it with other presenters.
     */
    val model = AgreementTransactionModel()

    /**
     * 分类关系
     */
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // Only allGrainList of the parsed GoodsTypeBean is forwarded, so the view never sees
            // the rest of the configuration.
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
     * Parameters come in getListAgreementOrder's order; the map keys use grainType rather than
     * grainID.
     */
    fun getCompeteList(
            orderYear: String,
            grainType: String,
            orderGbgrade: String,
            quotedID: String,
            currentPage: String,
            pageSize: String
    ) {
        // Keys are inserted in a different order from the parameters. mutableMapOf keeps insertion
        // order, so grainType comes first in the map.
        val map = mutableMapOf<String, String>()
        with(map) {
            put("grainType", grainType)
            put("quotedID", quotedID)
            put("orderYear", orderYear)
            put("orderGbgrade", orderGbgrade)
            put("currentPage", currentPage)
            put("pageSize", pageSize)
        }
        model.getCompeteList(map, object : Observer<BaseResponse2> {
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
                            // The message is re-encoded to JSON and decoded as
                            // CompeteOrderListBean, and only its records are passed on.
                            val bean = gson.fromJson<CompeteOrderListBean>(gson.toJson(message), CompeteOrderListBean::class.java)
                            view.getCompeteListSuccess(bean.records)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getCompeteListFail(t.message.toString())
                        }
                    }
                }
            }

            // Errors that arrive after the view detaches are ignored. Otherwise the error text, or
            // "null" when there is none, goes to getCompeteListFail.
            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getCompeteListFail(e.message.toString())
                }
            }
        })
    }
}
