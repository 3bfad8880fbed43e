/*
 * Binds a TransactionHistoryView to BasePresenter and adds no requests or state of its own.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionHistoryView

class TransactionHistoryPresent : BasePresenter<TransactionHistoryView>() {
}
