/*
 * Callbacks through which MyNewsPresent delivers a page of notice records of one type, or failure
 * text.
 */
package com.obverex.dlexchange.activity.userCenter.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.FeedHistoryBean

interface MyNewsView : BaseView {

    fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>)

    fun getNoticeListFail(message: String)


}
