/*
 * Target of OutSettlementPresent, where each of its four requests ends in a success or a Fail
 * callback, while token-invalid responses call goLogin, which comes from BaseView.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsTypeBean

interface OutSettlementView : BaseView {
    /**
     * Receives only the records extracted from the parsed page, not the page wrapper.
     */
    fun getListDepotOrderSuccess(beans: MutableList<AgentCDManagementBean>)
    fun getListDepotOrderFail(message: String)
    fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean)
    fun getConfigTypeMapFail(message: String)
    fun getVerCodeSuccess()
    fun getVerCodeFail(message: String)
    fun updateAvailableDepotOrderSuccess()
    fun updateAvailableDepotOrderFail(message: String)
}
