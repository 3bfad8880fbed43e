/*
 * Loads two independent lists for a quote screen: the grain category list and a page of
 * MyQuotePriceBean records. Each response needs status 0 to succeed. Its untyped message is then
 * serialized back to JSON and parsed by Gson into a bean, and the extracted list goes to the
 * BuyQuotesView. Token-invalid codes call goLogin, while other codes or stream errors reach the
 * matching failure callback. Subscriptions go through addDisposable, and results are dropped while
 * no view is attached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyQuotesView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.bean.MyQuotePriceListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class BuyQuotesPresent:BasePresenter<BuyQuotesView>() {
    val model= AgreementTransactionModel()

    /**
     * Takes no arguments. The view receives only the allGrainList field of the decoded
     * GoodsTypeBean.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    // A null statusCode becomes -1 and so cannot take the success branch.
                    if ((t.statusCode ?: -1) == 0) {
                        val message = t.message
                        val gson=Gson()
                        val toJson1 = gson.toJson(message)
                        // The JSON round trip turns whatever object message holds into
                        // GoodsTypeBean fields.
                        val fromJson = gson.fromJson(toJson1, GoodsTypeBean::class.java)
                        val allGrainList: MutableList<GoodsCateGoryBean> = fromJson.allGrainList
                        view.getConfigTypeMapSuccess(allGrainList)
                    } else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        view.goLogin()
                    }else{
                        view.getConfigTypeMapFail(t.message.toString())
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
     * All six values are strings passed on unchanged. currentPage and pageSize are neither checked
     * nor converted here.
     */
    fun getMyQuotePriceList(quotedID: String, grainID: String, orderGbgrade: String, orderYear: String, currentPage: String, pageSize: String){
        val map= LinkedHashMap<String,String>()
        // grainID is inserted before quotedID, unlike the parameter order. The LinkedHashMap
        // iterates in insertion order.
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getMyQuotePriceList(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if ((t.statusCode?:-1)==0){
                        val message = t.message
                        val gson=Gson()
                        val toJson1 = gson.toJson(message)
                        val fromJson = gson.fromJson(toJson1, MyQuotePriceListBean::class.java)
                        // Only the records list of the decoded MyQuotePriceListBean reaches the
                        // view.
                        val records: MutableList<MyQuotePriceBean> = fromJson.records
                        view.getMyQuotePriceListSuccess(records)
                    }else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        // Either token-invalid constant leads to goLogin instead of the failure
                        // callback.
                        view.goLogin()
                    }else{
                        view.getMyQuotePriceListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null e.message reaches the view as the text "null".
                    view.getMyQuotePriceListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }


        }
        )
    }

}
