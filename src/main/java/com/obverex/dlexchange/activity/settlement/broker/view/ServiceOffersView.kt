/*
 * Delivers the broker service-offer list as mutable ServiceOffersRecord items, or a message when
 * loading fails.
 */
package com.obverex.dlexchange.activity.settlement.broker.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.broker.bean.ServiceOffersRecord

//经纪商列表
interface ServiceOffersView : BaseView {
     fun getServiceOffersListSuccess(list: MutableList<ServiceOffersRecord>)
     fun getServiceOffersListFail(message: String)

}
