/*
 * Turns the home screen's four requests into view callbacks. Each method fills a query map, calls
 * the matching HomeModel method and supplies an anonymous Observer. That Observer registers its
 * subscription through addDisposable and does nothing once the view is detached. On statusCode 0
 * it converts the payload into typed beans with Gson. Any other code goes to either a login prompt
 * or the view's failure callback, and transport errors reach the same failure callback. The calls
 * are independent and can run in any order.
 */
package com.obverex.dlexchange.activity.home.fragment.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlerts
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlertsBean
import com.obverex.dlexchange.activity.home.fragment.model.HomeModel
import com.obverex.dlexchange.activity.home.fragment.view.HomeView
import com.obverex.dlexchange.bean.BannerListBean
import com.obverex.dlexchange.bean.FeedHistoryListBean
import com.obverex.dlexchange.bean.HomePricesBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HomePresent : BasePresenter<HomeView>() {

    /**
     * One model per presenter, so its service proxy lives as long as the presenter does.
     */
    val model: HomeModel = HomeModel()

    fun getTradeAlerts(currentPage: String, pageSize: String) {

        // Keys must match the server's query parameter names. Paging values arrive as strings, so
        // the caller converts numbers before calling.
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        model.getTradeAlerts(map, object : Observer<BaseResponse2> {
            override fun onNext(t: BaseResponse2) {
                // Responses that arrive after the view detaches are dropped, so view is touched
                // only while attached.
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 ->{
                            val gson = Gson()
                            val listType = object : TypeToken<List<TradeAlertsBean>>() {}.type
                            // t.message is untyped, so it is written back to JSON and read again
                            // with the list type to rebuild typed beans from whatever structure it
                            // was first parsed into.
                            val be: List<TradeAlertsBean> = gson.fromJson(gson.toJson(t.message), listType)
                            // Flattens date groups into rows. For a date with three articles
                            // followed by a date with one, the list gets four rows with dataType
                            // 1, 2, 2, 1, and each row repeats its group's date.
                            var list: MutableList<TradeAlerts> = mutableListOf()
                            // 每个日期下的第一条标记为类型1，其余为类型2
                            for (bean in be) {
                                val dataDate = bean.time
                                val size = bean.value?.size
                                for (i in 0 until size!!) {
                                    val alerts = TradeAlerts()
                                    alerts.dataDate = dataDate
                                    // A missing article time or text becomes an empty string
                                    // rather than null.
                                    alerts.dataTime = bean.value?.get(i)?.articleTime ?: ""
                                    alerts.dataContent = bean.value?.get(i)?.articleText ?: ""
                                    if(i==0){
                                        alerts.dataType = 1
                                    }else{
                                        alerts.dataType = 2
                                    }
                                    list.add(alerts)
                                }

                            }
                            // The whole flattened list goes to the view in one call, even when it
                            // is empty.
                            view.getTradeAlertsSuccess(list)
                        }
                        // 1001 and 1002 mean the user must log in again. Here needToast is true,
                        // the spot offer call passes false, and the notice call uses the default.
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin(true)
                        else-> view.getTradeAlertsFail(t.message.toString())
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Hands the subscription to BasePresenter so it is held with the presenter's other
                // subscriptions.
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // The string template turns a null exception message into the text "null".
                    view.getTradeAlertsFail("${e.message}")
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun getBannerList() {

        model.getBannerList(object : Observer<BaseResponse2> {
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    // This call has no login-expired branch, so any nonzero code, including the
                    // token codes, goes to getBannerListFail.
                    if (t.statusCode == 0) {
                        val gson = Gson()
                        // Parsed as a wrapper object rather than a list, and only its records
                        // reach the view.
                        val response = gson.fromJson(gson.toJson(t.message), BannerListBean::class.java)
                        view.getBannerListSuccess(response.records)
                    } else {
                        view.getBannerListFail(t.message.toString())
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getBannerListFail("${e.message}")
                }
            }

            override fun onComplete() {

            }
        })
    }

    fun getNoticeList(currentPage: String, pageSize: String) {

        val map = mutableMapOf<String, String>()
        // noticeType is fixed to "2" on every call, and only the paging values vary.
        map["noticeType"] = "2"
        map["currentPage"] = currentPage
        map["pageSize"] = pageSize
        model.getNoticeList(map , object : Observer<BaseResponse2> {
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 -> {
                            val gson = Gson()
                            // Same JSON round trip as the other calls, but into
                            // FeedHistoryListBean, and only records is passed on.
                            val response = gson.fromJson(gson.toJson(t.message), FeedHistoryListBean::class.java)
                            view.getNoticeListSuccess(response.records)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin()
                        else-> view.getNoticeListFail(t.message.toString())
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.getNoticeListFail("${e.message}")
                }
            }

            override fun onComplete() {

            }
        })
    }

    //现货商品报价
    fun getSpotGoodsOffer(province:String, city:String, county:String) {

        // The three region values are sent under these exact keys, so the caller supplies names
        // the server recognises.
        val map = mutableMapOf<String, String>()
        map["province"] = province
        map["city"] = city
        map["county"] = county
        model.getSpotGoodsOffer(map, object : Observer<BaseResponse2> {
            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    when {
                        t.statusCode == 0 ->{
                            val gson = Gson()
                            val listType = object : TypeToken<List<HomePricesBean>>() {}.type
                            // Unlike the trade alerts, the parsed list goes to the view unchanged,
                            // with no regrouping or row types.
                            val be:List<HomePricesBean> = gson.fromJson(gson.toJson(t.message), listType)

                            view.getSpotGoodsOfferSuccess(be)
                        }
                        t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2 -> view.goLogin(false)
                        else-> view.getSpotGoodsOfferFail(t.message.toString())
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                // Transport failures share the failure callback with nonzero status codes, so the
                // view cannot tell them apart.
                if (isViewAttached) {
                    view.getSpotGoodsOfferFail("${e.message}")
                }
            }

            override fun onComplete() {

            }
        })
    }
}
