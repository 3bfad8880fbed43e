package com.obverex.dlexchange.activity.home.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlerts
import com.obverex.dlexchange.bean.BannerBean
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.obverex.dlexchange.bean.HomePricesBean

interface HomeView : BaseView {
    fun getSpotGoodsOfferSuccess(homePricesBean: MutableList<HomePricesBean>)
    fun getSpotGoodsOfferFail(string: String)
    fun getBannerListSuccess(bannerList: MutableList<BannerBean>)
    fun getBannerListFail(string: String)
    fun getTradeAlertsSuccess(list: MutableList<TradeAlerts>)
    fun getTradeAlertsFail(string: String)
    fun getNoticeListSuccess(feedHistoryList: MutableList<FeedHistoryBean>)
    fun getNoticeListFail(string: String)
}
