/*
 * Declares success and failure callbacks for three requests: dimSearch, which returns
 * DimSearchBean items, directionalSellGrain, and getVerCode; each failure carries a message.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DimSearchBean

interface SellView : BaseView {
    fun dimSearchSuccess(list: List<DimSearchBean>)
    fun dimSearchFail(string: String)
    fun directionalSellGrainSuccess()
    fun directionalSellGrainFail(string: String)
    fun getVerCodeSuccess()
    fun getVerCodeFail(string: String)
}
