/*
 * Callback contract through which a presenter hands results for banners, prices, alerts and
 * notices to its view.
 */
package com.obverex.dlexchange.activity.home.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlerts
import com.obverex.dlexchange.bean.BannerBean
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.obverex.dlexchange.bean.HomePricesBean

interface HomeView : BaseView {
    /**
     * Each request has a success callback taking the parsed list and a fail callback taking a
     * message string.
     */
    fun getSpotGoodsOfferSuccess(homePricesBean: List<HomePricesBean>)
    fun getSpotGoodsOfferFail(string: String)
    fun getBannerListSuccess(bannerList: List<BannerBean>)
    fun getBannerListFail(string: String)
    fun getTradeAlertsSuccess(list: List<TradeAlerts>)
    fun getTradeAlertsFail(string: String)
    fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>)
    fun getNoticeListFail(string: String)
}
