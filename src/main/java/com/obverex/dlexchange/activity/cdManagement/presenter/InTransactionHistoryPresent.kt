/*
 * Loads the grain-type options and the paged order history for the history screen and reports them
 * to InTransactionHistoryView. Grain types come from AgreementTransactionModel and history pages
 * from CDManagementModel, and both replies are re-parsed from their untyped message with Gson. The
 * two calls are independent of each other and follow the same rule. A statusCode of 0 delivers
 * data, either token-invalid constant triggers goLogin, and any other code or an error reports
 * failure text. Subscriptions go to addDisposable, and nothing reaches the view once it is
 * detached.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.model.CDManagementModel
import com.obverex.dlexchange.activity.cdManagement.view.InTransactionHistoryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgentCDManagementListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InTransactionHistoryPresent : BasePresenter<InTransactionHistoryView>() {

    private val model = CDManagementModel()
    /**
     * Used by getConfigTypeMap, and it is public while model is private.
     */
    val model2 = AgreementTransactionModel()
    //获取仓单品种
    fun getConfigTypeMap() {
        // Sends no parameters, since this model call takes only the observer.
        model2.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                            val message = t.message
                            val gson = Gson()
                            // Round-trips message through JSON so Gson can map it onto
                            // GoodsTypeBean.
                            val listBean =
                                gson.fromJson(gson.toJson(message), GoodsTypeBean::class.java)
                            //仓单品种
                            view.getConfigTypeMapSuccess(listBean)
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

    //历史记录
    fun getMyMessionHistoryList(
        orderType: String,
        grainType: String,
        orderYear: String,
        orderGbgrade: String,
        orderOrinum: String,
        currentPage: String,
        pageSize: String
    ) {
        // Values go out as query parameters in insertion order. With currentPage "2" and pageSize
        // "10", the query ends in currentPage=2&pageSize=10. The paging values are strings and are
        // passed on unchecked.
        val map = mutableMapOf<String, String>()
        map["orderType"] = orderType
        map["grainType"] = grainType
        map["orderYear"] = orderYear
        map["orderGbgrade"] = orderGbgrade
        map["orderOrinum"] = orderOrinum
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getMyMessionHistoryList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached()) {
                    if (t.statusCode == 0) {
                        val message = t.message
                        val gson = Gson()
                        // Only records from the parsed AgentCDManagementListBean reach the view,
                        // and the rest of that object is not passed on.
                        val list = gson.fromJson(gson.toJson(message),AgentCDManagementListBean::class.java).records
                        view.getMyMessionHistoryListSuccess(list)
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.getMyMessionHistoryListFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    view.getMyMessionHistoryListFail(e.message.toString())
                }
            }
        })
    }
}
