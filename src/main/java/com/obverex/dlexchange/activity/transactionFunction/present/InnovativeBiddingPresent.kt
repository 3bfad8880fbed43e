/*
 * Loads the goods-category list and pages of innovative bidding orders, and sends both to
 * InnovativeBiddingView. Each call builds its request, passes an Observer to the shared
 * AgreementTransactionModel and registers the subscription with addDisposable. The response is
 * then sorted by status: 0 is success, either token code from Constants calls goLogin, and
 * anything else fails. On success the untyped message is turned into a bean with Gson. Every
 * branch checks isViewAttached first, so a response that arrives after detach is dropped.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.InnovativeBiddingView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderListData
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InnovativeBiddingPresent : BasePresenter<InnovativeBiddingView>(){
    /**
     * A single model instance is created with the presenter and used by both requests below.
     */
    val model = AgreementTransactionModel()

    /**
     * Sends no parameters. The view gets either the category list or a failure text.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object : Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> {
                            val any = t.message
                            val json = Gson()
                            // t.message arrives untyped, so Gson writes it back to JSON and parses
                            // it as GoodsTypeBean. Only allGrainList reaches the view. A new Gson
                            // is created for each success.
                            val tGoodsCateGory = json.fromJson<GoodsTypeBean>(json.toJson(any), GoodsTypeBean::class.java).allGrainList
                            view.getConfigTypeMapSuccess(tGoodsCateGory)
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * All six filters and the paging values are passed as strings, with no checks, under fixed map
     * keys. Renaming a key changes the request the model receives.
     */
    fun getListInnovateCompeteOrder(grainType : String,quotedID : String,orderYear : String,orderGbgrade : String,
                                          currentPage : String, pageSize : String){
        val map = mutableMapOf<String,String>()
        map["grainType"]=grainType
        map["quotedID"]=quotedID
        map["orderYear"]=orderYear
        map["orderGbgrade"]=orderGbgrade
        map["currentPage"]=currentPage
        map["pageSize"]=pageSize
        model.getListInnovateCompeteOrder(map,object : Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> {
                            val any = t.message
                            val json = Gson()
                            // The same Gson round trip is used here, with
                            // InnovateCompeteOrderListData as the target. Only its records list is
                            // passed on, so any other fields in the page are dropped.
                            val tGoodsCateGory = json.fromJson<InnovateCompeteOrderListData>(json.toJson(any), InnovateCompeteOrderListData::class.java).records
                            view.getListInnovateCompeteOrderSuccess(tGoodsCateGory)
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getListInnovateCompeteOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // A throwable with no message shows up as the text null.
                    view.getListInnovateCompeteOrderFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }

        })
    }
}
