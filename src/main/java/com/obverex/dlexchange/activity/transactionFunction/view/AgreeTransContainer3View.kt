/*
 * Declares success and failure callbacks for the dimSearch request, which returns DimSearchBean
 * items, and for updating the special order user; each failure carries a message string.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DimSearchBean

interface AgreeTransContainer3View:BaseView {
    fun dimSearchSuccess(list: List<DimSearchBean>)
    fun dimSearchFail(string: String)
    fun updateSpecialOrderUserSuccess()
    fun updateSpecialOrderUserFail(string: String)
}
