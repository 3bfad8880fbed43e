/*
 * Presenter for ServiceChargeView, which declares no members beyond those of BasePresenter.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.fragment.view.ServiceChargeView

class ServiceChargePresent : BasePresenter<ServiceChargeView>() {
}
