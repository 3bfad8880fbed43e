/*
 * Drives a TransactionManagementView through three server calls: the goods type configuration, a
 * paged payment list filtered by contract, grain, grade and year, and a buyer payment submission.
 * Each method packs its arguments into a LinkedHashMap, or sends none, and passes an Observer to
 * the AgreementTransactionModel in model. The Observer dispatches on statusCode: 0 goes to the
 * matching success method, and either token-invalid constant sends the view to login. Any other
 * code, or a thrown error, goes to the matching failure method. The methods share only model and
 * the base presenter's disposables, and nothing in this class ties them to a call order.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionManagementView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.PaymentListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TransactionManagementPresent : BasePresenter<TransactionManagementView>() {
    /**
     * Each presenter instance creates its own model; requests go through it, but no result is
     * stored here.
     */
    val model:AgreementTransactionModel= AgreementTransactionModel()

    /**
     * Takes no parameters, so the configuration request is the same on every call; only
     * allGrainList from the parsed GoodsTypeBean reaches the view.
     */
    fun getConfigTypeMap(){
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }


            override fun onNext(t: BaseResponse2) {
                // If the view has detached before the response arrives, the result is dropped
                // without any callback.
                if (isViewAttached()) {
                    when {
                        t.statusCode ==0 -> {
                            val message = t.message
                            val gson = Gson()
                            val result = gson.toJson(message)
                            // message is serialized back to JSON and parsed as GoodsTypeBean,
                            // which turns whatever object structure message holds into the typed
                            // bean.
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
     * The map is filled in a different order from the parameter list, starting with grainID, and
     * LinkedHashMap iterates in insertion order, so that is the order the model receives.
     * currentPage and pageSize are forwarded as text without range checks.
     */
    fun getPaymentList(
        orderContract: String, grainID: String, orderGbgrade: String, orderYear: String,
        currentPage: String, pageSize: String
    ) {
        val map = LinkedHashMap<String, String>()
        map["grainID"] = grainID
        map["orderContract"] = orderContract
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getPaymentList(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when {
                        t.statusCode == 0  -> {
                            val message = t.message
                            val gson = Gson()
                            val result = gson.toJson(message)
                            val paymentListBean = gson.fromJson(result, PaymentListBean::class.java)
                            // Only the records page of PaymentListBean is forwarded; any other
                            // fields it holds are dropped here.
                            val records=paymentListBean.records
                            with(view){
                                getPaymentListSuccess(records)
                            }
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2-> {
                            with(view){
                                goLogin()
                            }
                        }
                        else-> {
                            with(view) {
                                getPaymentListFail(t.message.toString())
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()){
                    with(view){
                        getPaymentListFail(e.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Observes BaseResponse rather than BaseResponse2 because the success path reads no payload,
     * only the status code.
     */
    fun buyerPayment(apartID: String, payNum: String) {
        val map = LinkedHashMap<String, String>()
        map["apartID"] = apartID
        map["payNum"] = payNum
        model.buyerPayment(map,object :Observer<BaseResponse>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached()) {
                    when {
                        // The success callback carries no data; nothing in the response beyond
                        // statusCode is read on this path.
                        t.statusCode ==0 -> {
                            with(view){
                                buyerPaymentSuccess()
                            }
                        }
                        t.statusCode==Constants.NET_TOKEN_INVI_1||t.statusCode==Constants.NET_TOKEN_INVI_2-> {
                            with(view){
                                goLogin()
                            }
                        }
                        else-> {
                            with(view) {
                                // The failure text is t.message.toString(), so a message that is
                                // not a string reaches the view in its toString form.
                                buyerPaymentFail(t.message.toString())
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()){
                    with(view){
                        buyerPaymentFail(e.message.toString())
                    }
                }
            }

            override fun onComplete() {
            }
        })
    }
}
