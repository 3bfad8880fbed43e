/*
 * Callbacks through which AllNewsPresent hands a page of notice records, or a failure message, to
 * its screen.
 */
package com.obverex.dlexchange.activity.userCenter.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.FeedHistoryBean

interface AllNewsView : BaseView {

    fun getAllNoticeListSuccess(feedHistoryList: MutableList<FeedHistoryBean>)

    fun getAllNoticeListFail(message: String)

}
