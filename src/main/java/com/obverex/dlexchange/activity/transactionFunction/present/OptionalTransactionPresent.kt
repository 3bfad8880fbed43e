/*
 * Loads the goods-category list and the paged option orders of the current user, and passes both
 * to OptionalTransactionView. Both methods hand an anonymous Observer to one
 * AgreementTransactionModel and register its Disposable with addDisposable. Results are routed by
 * statusCode: 0 is success, either token code from Constants calls goLogin, and every other code
 * fails with the message as text. Successful payloads are untyped, so each is re-serialized with
 * Gson and read into a bean. Nothing reaches the view unless isViewAttached holds.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.OptionalTransactionView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyOrderOptionalListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OptionalTransactionPresent : BasePresenter<OptionalTransactionView>(){
    /**
     * This model instance is shared by both requests of this presenter.
     */
    val model = AgreementTransactionModel()
    /**
     * 获取商品分类列表
     */
    fun getConfigTypeMap(){
        // Takes no arguments. On success the view receives the list, and on a server status or
        // transport error it receives a message string.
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
                            // The untyped message is turned back into JSON text and parsed as
                            // GoodsTypeBean, and only allGrainList goes to the view.
                            val tGoodsCateGoryList = json.fromJson<GoodsTypeBean>(json.toJson(any), GoodsTypeBean::class.java).allGrainList
                            view.getConfigTypeMapSuccess(tGoodsCateGoryList)
                        }
                        // Both token codes lead to the same goLogin call, and no failure callback
                        // runs for them.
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
     * 获取我的订单—期权
     */
    fun getMyOrderOptionalList(grainType : String,quotedID : String,orderYear : String,orderGbgrade : String,
                                  currentPage : String, pageSize : String){
        // The six string arguments go into the map under fixed keys, with no validation. The page
        // number and page size travel as text, just like the filters.
        val map = mutableMapOf<String,String>()
        map["grainType"]=grainType
        map["quotedID"]=quotedID
        map["orderYear"]=orderYear
        map["orderGbgrade"]=orderGbgrade
        map["currentPage"]=currentPage
        map["pageSize"]=pageSize
        model.getMyOrderOptionalList(map, object : Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    when{
                        t.statusCode==0 -> {
                            val any = t.message
                            val json = Gson()
                            // Read as MyOrderOptionalListBean through the same Gson round trip.
                            // Only records is kept, and a new Gson is built each time.
                            val tMyOrderOptionalRecords = json.fromJson<MyOrderOptionalListBean>(json.toJson(any), MyOrderOptionalListBean::class.java).records
                            view.getMyOrderOptionalListSuccess(tMyOrderOptionalRecords)
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> view.getMyOrderOptionalListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached){
                    // If the exception carries no message, the view is given the text null.
                    view.getMyOrderOptionalListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }
}
