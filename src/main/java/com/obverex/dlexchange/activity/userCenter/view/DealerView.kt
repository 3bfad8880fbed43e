/*
 * Result callbacks for getAgentSellerList: the DealerBean2 items on success, or only a message
 * string on failure.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.DealerBean2

interface DealerView : BaseView {
    fun getAgentSellerListSuccess(dealerBean2List: List<DealerBean2>)
    fun getAgentSellerListFail(message: String)
}
