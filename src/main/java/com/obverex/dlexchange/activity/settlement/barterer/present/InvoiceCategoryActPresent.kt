/*
 * Binds the base presenter to InvoiceCategoryActView and adds no requests or state of its own.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.view.InvoiceCategoryActView

class InvoiceCategoryActPresent : BasePresenter<InvoiceCategoryActView>()
