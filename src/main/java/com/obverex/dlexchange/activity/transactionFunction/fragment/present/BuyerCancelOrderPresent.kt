/*
 * Serves a BuyerCancelOrderView with the same request pattern as BuyQuotesPresent.
 * getConfigTypeMap fetches the grain category list. getMyRecedeList sends the same six string
 * filters to model.getMyRecedeList and returns one page of records. Status 0 means success, and
 * the payload is decoded by a Gson round trip. Token-invalid codes call goLogin, and anything else
 * goes to the failure callbacks. Each subscription is registered through addDisposable, and
 * callbacks are skipped while the view is detached.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerCancelOrderView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyRecedeListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap

class BuyerCancelOrderPresent:BasePresenter<BuyerCancelOrderView>(){
    /**
     * One model per presenter, used by both requests.
     */
    val model=AgreementTransactionModel()

    /**
     * Identical in flow to BuyQuotesPresent.getConfigTypeMap, but it reports to this presenter's
     * view.
     */
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    // A null statusCode is mapped to -1 and so is never counted as success.
                    if ((t.statusCode ?: -1) == 0) {
                        val message = t.message
                        val gson=Gson()
                        val toJson1 = gson.toJson(message)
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
     * The parameter list and map keys match getMyQuotePriceList; only the model call and the
     * decoded bean differ.
     */
    fun getMyRecedeList(quotedID: String, grainID: String, orderGbgrade: String, orderYear: String, currentPage: String, pageSize: String) {
        // Insertion order puts grainID before quotedID, and the LinkedHashMap keeps that order
        // when iterated.
        val map= LinkedHashMap<String,String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getMyRecedeList(map,object :Observer<BaseResponse2>{
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached){
                    if ((t.statusCode?:-1)==0){
                        val message = t.message
                        val gson=Gson()
                        val toJson = gson.toJson(message)
                        // message is serialized back to JSON and parsed as MyRecedeListBean to get
                        // typed fields.
                        val fromJson = gson.fromJson(toJson, MyRecedeListBean::class.java)
                        // The element type of records comes from MyRecedeListBean, and the whole
                        // list is passed to the view.
                        val records = fromJson.records
                        view.getMyRecedeListSuccess(records)
                    }else if ((t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_1 || (t.statusCode ?: -1) == Constants.NET_TOKEN_INVI_2){
                        // Either token-invalid constant sends the view to login instead of the
                        // failure callback.
                        view.goLogin()
                    }else{
                        view.getMyRecedeListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // A null e.message arrives at the view as the text "null".
                    view.getMyRecedeListFail(e.message.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }


}
