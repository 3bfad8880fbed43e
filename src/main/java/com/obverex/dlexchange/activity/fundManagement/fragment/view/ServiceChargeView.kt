/*
 * View contract for ServiceChargePresent that declares no callbacks of its own.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface ServiceChargeView : BaseView {
}
