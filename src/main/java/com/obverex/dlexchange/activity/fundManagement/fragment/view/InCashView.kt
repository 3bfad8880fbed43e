/*
 * Callbacks that InCashPresent drives: a success callback with a record list, possibly empty, and
 * a failure callback with message text.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord

interface InCashView : BaseView {
    fun getInCashListByTypeSuccess(list: MutableList<MoneyRecord>)
    fun getInCashListByTypeFail(error: String)
}
