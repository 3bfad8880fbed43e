/*
 * Delivers the broker outbound list as a read-only List of OutStorageRecord, unlike the inbound
 * view's mutable list, or a failure message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageRecord

//经纪商出库
interface OutStorageView : BaseView {
     fun getOutStorageListSuccess(list: List<OutStorageRecord>)
     fun getOutStorageListFail(message: String)

}
