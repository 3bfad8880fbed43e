/*
 * Loads the grain type list and the seller's paged directional-sale list for the seller
 * orientation screen through AgreementTransactionModel. Both requests follow one path: subscribe
 * with an Observer, register the Disposable, then on a reply check that the view is still attached
 * and branch on statusCode. On status 0 the untyped message payload is reshaped with Gson into a
 * bean, and one list from that bean is handed to the view. The two token constants send the user
 * to login, and any other status or an error calls the fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SellerOrientationView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.SellDirectionalListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SellerOrientationPresent : BasePresenter<SellerOrientationView>() {

    val model = AgreementTransactionModel()

    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val goodsMsg = t.message
                        val gson = Gson()
                        // message has no fixed type, so it is written back to JSON and read again
                        // as GoodsTypeBean. Only allGrainList from that bean reaches the view.
                        val goodsTypeBean = gson.fromJson(gson.toJson(goodsMsg), GoodsTypeBean::class.java)
                        val goodsCateGoryBeans = goodsTypeBean.allGrainList
                        view.getConfigTypeMapSuccess(goodsCateGoryBeans)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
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
     * 卖方出售定向列表
     */
    fun getListSellDirectional(quotedID: String, grainID: String,
                               orderGbgrade: String, orderYear: String,
                               currentPage: String, pageSize: String) {
        // All six values, including page number and page size, are passed as strings. None of them
        // is checked or given a default here.
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getListSellDirectional(map, object : Observer<BaseResponse2> {

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val data = t.message
                        val gson = Gson()
                        // Uses the same JSON round trip as getConfigTypeMap. Only records is
                        // forwarded, and every other field of SellDirectionalListBean is dropped.
                        val sellDirectional = gson.fromJson(gson.toJson(data), SellDirectionalListBean::class.java)
                        val list = sellDirectional.records
                        view.getListSellDirectional(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        //需要重新登录
                        view.goLogin()
                    } else {
                        // A null message becomes the text "null" through toString().
                        view.getListSellDirectionalFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Errors from the stream land here. e.message may be null, in which case the
                    // view receives the text "null".
                    view.getListSellDirectionalFail(e.message.toString())
                }
            }

        })


    }
}
