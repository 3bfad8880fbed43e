/*
 * Presenter bound to TransactionPreviewView that adds no members, so it offers only what
 * BasePresenter provides.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TransactionPreviewView

class TransactionPreviewPresent : BasePresenter<TransactionPreviewView>() {
}
