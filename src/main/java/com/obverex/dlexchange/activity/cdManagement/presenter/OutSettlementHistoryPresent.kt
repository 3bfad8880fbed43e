/*
 * Loads a history list of out-settlement orders, plus the goods-type configuration, and feeds both
 * to OutSettlementHistoryView. getConfigTypeMap goes through AgreementTransactionModel, and
 * getMyMessionHistoryList goes through CDManagementModel. Each passes an anonymous Observer whose
 * subscription is registered with addDisposable. Results are handled only while the view is
 * attached: statusCode 0 yields a parsed bean, either token-invalid constant calls goLogin, and
 * other codes or errors call the matching fail method with the message text.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.google.gson.Gson
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.model.CDManagementModel
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlementHistoryView
import com.obverex.dlexchange.activity.transactionFunction.model.AgreementTransactionModel
import com.obverex.dlexchange.bean.AgentCDManagementListBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OutSettlementHistoryPresent : BasePresenter<OutSettlementHistoryView>() {

    private val model = CDManagementModel()
    /**
     * Used only by getConfigTypeMap.
     */
    val model2 = AgreementTransactionModel()


    /**
     * Takes no parameters and on success decodes the message into GoodsTypeBean by a JSON round
     * trip.
     */
    fun getConfigTypeMap() {
        model2.getConfigTypeMap(object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        var json = Gson().toJson(value.message)
                        var goodsTypeBean = Gson().fromJson(json, GoodsTypeBean::class.java)
                        view.getConfigTypeMapSuccess(goodsTypeBean)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.getConfigTypeMapFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // A throwable with a null message is shown to the view as the text "null".
                    view.getConfigTypeMapFail(e.message.toString())
                }
            }
        })
    }

    /**
     * The seven values are sent as strings under these keys, in insertion order, with the paging
     * values last.
     */
    fun getMyMessionHistoryList(
        orderType: String, grainType: String, orderYear: String, orderGbgrade: String
        , orderOrinum: String, currentPage: String, pageSize: String
    ) {
        val map: MutableMap<String, String> = linkedMapOf()
        map.put("orderType", orderType)
        map.put("grainType", grainType)
        map.put("orderYear", orderYear)
        map.put("orderGbgrade", orderGbgrade)
        map.put("orderOrinum", orderOrinum)
        map.put("currentPage", currentPage)
        map.put("pageSize", pageSize)

        model.getMyMessionHistoryList(map, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(value: BaseResponse2) {
                if (isViewAttached()) {
                    if (value.statusCode == 0) {
                        //查询成功
                        var json = Gson().toJson(value.message)
                        // The history page is decoded into AgentCDManagementListBean, the same
                        // bean that depot-order list pages use, and only its records are handed to
                        // the view.
                        var list = Gson().fromJson(json, AgentCDManagementListBean::class.java)
                        view.getMyMessionHistoryListSuccess(list.records)
                    } else if (value.statusCode == Constants.NET_TOKEN_INVI_1 || value.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else
                        view.getMyMessionHistoryListFail(value.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached()) {
                    // Errors and nonzero non-token status codes both end up in
                    // getMyMessionHistoryListFail, so the view cannot tell them apart.
                    view.getMyMessionHistoryListFail(e.message.toString())
                }
            }

        })
    }
}
