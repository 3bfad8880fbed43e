/*
 * Supplies the buyer price-competition view with grain varieties and with pages from the model's
 * getMyInnovateCompeteList call. Each request registers its subscription through addDisposable,
 * and results are delivered only while isViewAttached reports true. For successful replies (status
 * 0), Gson serializes the generic message to JSON and parses it again into a typed bean. The two
 * token-invalid constants trigger goLogin. Every other outcome, including stream errors, goes to
 * the matching fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerPriceCompetitionView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.MyInnovateCompeteListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BuyerPriceCompetitionPresent: BasePresenter<BuyerPriceCompetitionView>() {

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

    //我创新的竞拍列表
    fun getMyInnovateCompeteList(quotedID:String,grainID:String,orderGbgrade:String,orderYear:String,currentPage: String, pageSize: String) {
        val params = mutableMapOf<String, String>()
        params["grainID"] = grainID
        params["quotedID"] = quotedID
        params["orderYear"] = orderYear
        params["orderGbgrade"] = orderGbgrade
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        model.getMyInnovateCompeteList(params,object : Observer<BaseResponse2> {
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
                        val list = gson.fromJson(json, MyInnovateCompeteListBean::class.java)
                        // Only records from the MyInnovateCompeteListBean is given to the view,
                        // and the rest of the parsed bean is not used here.
                        val recordList = list.records

                        view.getMyInnovateCompeteListSuccess(recordList)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getMyInnovateCompeteListFail(t.message.toString())
                    }
                }
            }

            // A failed stream reports e.message as text. When the throwable carries no message,
            // Kotlin's toString on null yields the string "null".
            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getMyInnovateCompeteListFail(e.message.toString())
                }
            }

        })
    }

}
