/*
 * Presenter for PaymentForGoodsView; it adds nothing to what BasePresenter already provides.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.fundManagement.fragment.view.PaymentForGoodsView

class PaymentForGoodsPresent : BasePresenter<PaymentForGoodsView>() {
}
