/*
 * Callbacks for OutCashPresent: the success callback receives a read-only record list, and the
 * failure callback receives an error text.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord

interface OutCashView : BaseView {
    fun getOutCashListByTypeSuccess(list: List<MoneyRecord>)
    fun getOutCashListByTypeFail(error: String)
}
