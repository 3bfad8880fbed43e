/*
 * Presenter for PaymentDetailView with no members beyond those inherited from BasePresenter.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.fragment.view.PaymentDetailView

class PaymentDetailPresent : BasePresenter<PaymentDetailView>() {
}
