/*
 * Loads the data for a TransactionPreviewView: the goods type configuration and a paged trading
 * preview list filtered by grain type, quote ID, year and grade. Both methods hand an Observer to
 * the AgreementTransactionModel in model. The Observer registers its subscription with
 * addDisposable, checks isViewAttached, and then picks one outcome per response from statusCode: 0
 * for a parsed success result, either token-invalid constant for goLogin, and any other code for a
 * failure message. Transport errors in onError go to the same failure method as a rejected status.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionPreviewView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.TradingPreviewListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TransactionPreviewPresent : BasePresenter<TransactionPreviewView>() {
    val model:AgreementTransactionModel= AgreementTransactionModel()

    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            // A response with status 0 reaches the view only as the extracted allGrainList, not as
            // the full GoodsTypeBean.
            override fun onNext(t: BaseResponse2) {

                if (isViewAttached()) {
                    when {
                        t.statusCode ==0 -> {
                            val message = t.message
                            val gson = Gson()
                            val result = gson.toJson(message)
                            val goodsTypeBean = gson.fromJson(result, GoodsTypeBean::class.java)
                            val allGrainList=goodsTypeBean.allGrainList
                            with(view){
                                getConfigTypeMapSuccess(allGrainList)
                            }
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2-> {
                            with(view){
                                goLogin()
                            }
                        }
                        else-> {
                            with(view) {
                                getConfigTypeMapFail(t.message.toString())
                            }
                        }
                    }
                }
            }


            override fun onError(e: Throwable) {
                if (isViewAttached()){
                    with(view){
                        getConfigTypeMapFail(e.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * This request sends the grain under the key grainType, where getPaymentList and
     * getMyQuotePriceList send grainID. Values pass through unchanged, empty strings included.
     */
    fun getTradingPreview(grainType: String, quotedID: String, orderYear: String, orderGbgrade: String,
                          currentPage: String, pageSize: String) {
        val map = LinkedHashMap<String, String>()
        map["grainType"] = grainType
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getTradingPreview(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0 -> {
                            val message = t.message
                            val gson = Gson()
                            val result = gson.toJson(message)
                            // TradingPreviewListBean is parsed from the re-serialized message, and
                            // only its records list is handed to getTradingPreviewSuccess.
                            val tradingPreviewListBean = gson.fromJson(result, TradingPreviewListBean::class.java)
                            val records=tradingPreviewListBean.records
                            with(view){
                                getTradingPreviewSuccess(records)
                            }
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2-> {
                            with(view){
                                goLogin()
                            }
                        }
                        else-> {
                            with(view) {
                                getTradingPreviewFail(t.message.toString())
                            }
                        }
                    }
                }
            }

            // onError and the non-zero else branch both end in getTradingPreviewFail, so the
            // callback alone does not tell the view whether the network failed or the server
            // rejected the request.
            override fun onError(e: Throwable) {
                if (isViewAttached()){
                    with(view){
                        getTradingPreviewFail(e.message.toString())
                    }
                }
            }

            // Nothing happens on completion, because onNext has already delivered the single
            // outcome for the request.
            override fun onComplete() {
            }
        })
    }
}
