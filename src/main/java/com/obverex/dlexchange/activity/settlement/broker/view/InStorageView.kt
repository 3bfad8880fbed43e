/*
 * Delivers the broker inbound-storage list as a mutable list of InStorageRecord, or a failure
 * message.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageRecord

//经纪商入库
interface InStorageView : BaseView {
     fun getInStorageListSuccess(list: MutableList<InStorageRecord>)
     fun getInStorageListFail(message: String)

}
