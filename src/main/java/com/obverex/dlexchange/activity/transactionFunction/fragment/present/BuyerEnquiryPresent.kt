/*
 * Feeds the buyer inquiry list screen. One call fetches the grain varieties, and the other fetches
 * a page of the buyer's inquiry orders for the given filters. Both go through
 * AgreementTransactionModel, register their subscription via addDisposable, and forward results
 * only while the view is attached. On status 0 the generic message is converted into a typed bean
 * by a Gson JSON round trip, and only one list from that bean is handed to the view. Either
 * token-invalid code sends the user to login, while other codes and stream errors go to the fail
 * callbacks.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgreementTransactionBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BuyerEnquiryPresent: BasePresenter<BuyerEnquiryView>() {

    val model = AgreementTransactionModel()

    //商品品种
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val json = Gson().toJson(message)
                        val typeBean = Gson().fromJson(json, GoodsTypeBean::class.java)
                        val list = typeBean.allGrainList

                        view.getConfigTypeMapSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getConfigTypeMapFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }

        })
    }

    //买家询盘订单列表
    fun getBuyInquiryOrder(quotedID:String,grainID:String,orderGbgrade:String,orderYear:String,currentPage: String, pageSize: String) {
        val params = mutableMapOf<String, String>()
        params["grainID"] = grainID
        params["quotedID"] = quotedID
        params["orderYear"] = orderYear
        params["orderGbgrade"] = orderGbgrade
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        model.getBuyInquiryOrder(params,object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val mes = t.message
                        val gson = Gson()
                        val json = gson.toJson(mes)
                        val list = gson.fromJson(json, AgreementTransactionBean::class.java)
                        // Only records reaches the view, and the rest of the parsed
                        // AgreementTransactionBean is discarded.
                        val recordList = list.records

                        view.getBuyInquiryOrderSuccess(recordList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getBuyInquiryOrderFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getBuyInquiryOrderFail(e.message.toString())
                }
            }

        })
    }

}
