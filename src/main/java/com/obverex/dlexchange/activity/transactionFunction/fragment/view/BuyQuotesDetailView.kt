/*
 * Reports whether updateMyOrderApart succeeded; success carries no data, failure carries a
 * message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface BuyQuotesDetailView : BaseView{
    fun updateMyOrderApartSuccess()

    fun updateMyOrderApartFail(message: String)
}
