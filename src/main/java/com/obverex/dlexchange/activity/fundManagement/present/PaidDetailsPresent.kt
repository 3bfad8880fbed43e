package com.obverex.dlexchange.activity.fundManagement.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.view.PaidDetailsView

/**
 * des:交易保证金明细
 */
class PaidDetailsPresent : BasePresenter<PaidDetailsView>() {
}
