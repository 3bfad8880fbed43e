package com.obverex.dlexchange.activity.fundManagement.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.view.FundManagementView

/**
 * des:资金管理
 */
class FundManagementPresent : BasePresenter<FundManagementView>() {

}
