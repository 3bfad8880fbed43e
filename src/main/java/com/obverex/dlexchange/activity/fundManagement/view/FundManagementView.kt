package com.obverex.dlexchange.activity.fundManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

/**
 * des:资金管理
 */
interface FundManagementView : BaseView {

}
