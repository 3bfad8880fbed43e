/*
 * Declares a view contract with no callbacks beyond BaseView's.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface TransactionHistoryView:BaseView {
}
