/*
 * Callbacks that deliver the dealer list to the dealer selection screen, or a failure message.
 */
package com.obverex.dlexchange.activity.agentFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DealerBean

interface SelectDealerView : BaseView {
    fun getDealerListSuccess(dealerList: List<DealerBean>)
    fun getDealerListFail(msg: String)

}
