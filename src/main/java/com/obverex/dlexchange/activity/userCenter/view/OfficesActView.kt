/*
 * Success delivers the list of OfficesBean entries; failure delivers only a message string.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.OfficesBean

interface OfficesActView : BaseView {

    fun getOfficesListSuccess(officesList: List<OfficesBean>)
    fun getOfficesListFail(message: String)
}
