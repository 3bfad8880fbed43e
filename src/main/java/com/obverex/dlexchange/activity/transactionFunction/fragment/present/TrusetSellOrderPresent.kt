/*
 * Presenter for a trust-sell order screen: it asks AgreementTransactionModel for the grain
 * category configuration and for a page of pending orders, and reports each outcome to a
 * TrusetSellOrderView. Both requests follow one callback pattern. A statusCode of 0 is parsed from
 * the response message into beans, either token code in Constants leads to goLogin, and any other
 * code or an error becomes a fail callback. Pending-order records are reshaped into
 * AgentDepotOrder before the view sees them.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrusetSellOrderView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.TrustSellOrderBean
import com.obverex.dlexchange.bean.TrustSellOrderListBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TrusetSellOrderPresent :BasePresenter<TrusetSellOrderView>(){
    /**
     * Created with the presenter; both requests in this class go through this one model instance.
     */
    val model: AgreementTransactionModel = AgreementTransactionModel()
    /**
     * 获取品种配置列表
     */
    fun getConfigTypeMap() {
        model.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // onSubscribe runs before any result, so the subscription reaches BasePresenter's
                // addDisposable while the request is still in flight.
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                // Results that arrive once the view is detached are dropped, and no view method is
                // called.
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val data = t.message
                            // message is not typed as GoodsTypeBean, so Gson writes it back to
                            // JSON and reads it again to build the bean; only allGrainList reaches
                            // the view.
                            val bean = Gson().fromJson(Gson().toJson(data), GoodsTypeBean::class.java)
                            val list: List<GoodsCateGoryBean> = bean.allGrainList
                            view.getConfigTypeMapSuccess(list)
                        }
                        // Either of the two token status codes in Constants routes to goLogin
                        // instead of a fail callback.
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            // The message itself, turned to text, becomes the failure reason; a
                            // null message gives the text "null".
                            view.getConfigTypeMapFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // An error carries no statusCode, so only its message text is reported, again
                    // "null" when the Throwable has none.
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }
        })
    }

    /**
     * 查看我的待处理订单
     */
    fun getMyProcessOrder(quotedID: String, grainID: String, orderGbgrade: String,orderYear: String, currentPage: String,pageSize: String) {
        // All six arguments go into the request map as given, with no checks, under keys matching
        // the parameter names.
        val map = mutableMapOf<String, String>()
        map["grainID"] = grainID
        map["quotedID"] = quotedID
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.customerBillList(map,object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    when (t.statusCode) {
                        0 -> {
                            val data = t.message
                            // Same JSON round trip as above, here into TrustSellOrderListBean,
                            // whose records are converted before the view receives them.
                            val bean = Gson().fromJson(Gson().toJson(data), TrustSellOrderListBean::class.java)
                            val list = bean.records
                            val buyInList=transformList(list)
                            view.getMyProcessOrderSuccess(buyInList)
                        }
                        Constants.NET_TOKEN_INVI_1, Constants.NET_TOKEN_INVI_2 -> {
                            view.goLogin()
                        }
                        else -> {
                            view.getMyProcessOrderFail(t.message.toString())
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getMyProcessOrderFail(e.message.toString())
                }
            }
        })
    }

    /**
     * Builds one AgentDepotOrder per record, in the same order, copying fields one by one; an
     * empty input gives an empty list. Some fields are renamed on the way, such as orderQuotedid
     * to orderQuotedID and grainTypeName to grainTypeStr.
     */
    private fun transformList(trustSellOrderBean: List<TrustSellOrderBean>): List<AgentDepotOrder> {
        val list = mutableListOf<AgentDepotOrder>()
        for (item in trustSellOrderBean) {
            val data = AgentDepotOrder()
            data.orderID = item.orderID
            data.userID = item.userID
            data.userName = item.userName
            data.orderQuotedID = item.orderQuotedid
            data.grainID = item.grainID
            data.grainTypeStr = item.grainTypeName
            data.grainVariety = item.grainVariety
            data.grainVarietyStr = item.grainVarietyName
            data.orderGbgrade = item.orderGbgrade
            data.depotID = item.depotID
            data.depotName = item.depotName
            data.orderYear = item.orderYear
            // orderTradmarket arrives as text and is parsed to Int, so "2" becomes 2; text that is
            // not a whole number throws NumberFormatException and stops the whole conversion.
            data.orderTradmarket = Integer.parseInt(item.orderTradmarket)
            data.orderQuotedprice = item.orderQuotedprice
            data.orderNumber = item.orderNumber
            data.orderStartdate = item.orderStartdate
            data.orderEnddate = item.orderEnddate
            // Parsed the same way, so one non-numeric orderState ends the conversion for every
            // record.
            data.orderState = Integer.parseInt(item.orderState)
            data.orderRestNumber = item.orderRestNumber
            data.orderDealnumber = item.orderDealnumber
            data.multiply = item.multiply
            data.subtract=item.subtract
            list.add(data)
        }
        return list
    }
}
