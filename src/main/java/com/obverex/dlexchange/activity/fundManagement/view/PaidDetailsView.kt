package com.obverex.dlexchange.activity.fundManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

/**
 * des:交易保证金明细
 */
interface PaidDetailsView : BaseView {

}
