/*
 * Serves a TrustBuyView with the goods type configuration and a paged list of entrusted quotes,
 * filtered by quote ID, grain, grade and year. getMyQuotePriceList sends its parameters through
 * model.entrustedInquiryList. Both requests follow the same callback pattern: subscribe via
 * addDisposable, ignore responses after the view detaches, and branch on statusCode into success,
 * goLogin for the two token-invalid codes, or a failure message. No result is cached, so each call
 * issues a fresh request.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.TrustBuyView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.TrustBuyListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TrustBuyPresent : BasePresenter<TrustBuyView>() {
    val model:AgreementTransactionModel= AgreementTransactionModel()

    /**
     * Same configuration request as in the other presenters here; on success,
     * GoodsTypeBean.allGrainList is delivered to getConfigTypeMapSuccess.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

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
                        // Either of the two token-invalid codes sends the user to login instead of
                        // showing an error message.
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
     * For example, a call with currentPage "1" and pageSize "10" puts those strings in the map
     * exactly as given, after grainID, quotedID, orderYear and orderGbgrade.
     */
    fun getMyQuotePriceList(
        quotedID: String, grainID: String, orderGbgrade: String, orderYear: String,
        currentPage: String, pageSize: String
    ) {
        val map = LinkedHashMap<String, String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        // The parameter map goes to entrustedInquiryList as built, in insertion order.
        model.entrustedInquiryList(map,object :Observer<BaseResponse2>{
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
                            // The payload is parsed as TrustBuyListBean, and only its records
                            // reach the view.
                            val trustBuyListBean = gson.fromJson(result, TrustBuyListBean::class.java)
                            val records=trustBuyListBean.records
                            with(view){
                                getMyQuotePriceListSuccess(records)
                            }
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2-> {
                            with(view){
                                goLogin()
                            }
                        }
                        else-> {
                            with(view) {
                                getMyQuotePriceListFail(t.message.toString())
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()){
                    with(view){
                        // If the throwable has no message, the view receives the text "null".
                        getMyQuotePriceListFail(e.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }
}
