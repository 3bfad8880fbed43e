/*
 * Callback contract through which a presenter hands the screen either a list of
 * SelfSelectionRecord entries or a failure message.
 */
package com.obverex.dlexchange.activity.quotation.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.quotation.bean.SelfSelectionRecord

interface SelfSelectionView : BaseView {
    fun getSelfSelectionListSuccess(list: List<SelfSelectionRecord>)
    fun getSelfSelectionListFail(string: String)
}
