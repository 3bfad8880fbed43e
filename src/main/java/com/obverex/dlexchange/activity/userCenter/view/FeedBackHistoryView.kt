/*
 * Receives the loaded list of FeedHistoryBean records, or a message when getNoticeList fails.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.FeedHistoryBean

interface FeedBackHistoryView : BaseView {
    fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>)
    fun getNoticeListFail(message: String)
}
