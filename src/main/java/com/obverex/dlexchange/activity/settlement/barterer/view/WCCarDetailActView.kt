/*
 * Callback contract for an MVP view that loads a WCCarDetailBean, the same type CarActView
 * receives, and reports the buyer's storage confirmation, whose success carries no data.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean

interface WCCarDetailActView : BaseView {

    fun getWCCarDetailSuccess(data: WCCarDetailBean)

    fun getWCCarDetailFail(error: String)

    /**
     * 买手确认入库成功
     */
    fun buyerStorageSuccess()

    /**
     * 买手确认入库失败
     */
    fun buyerStorageFail(error: String)
}
