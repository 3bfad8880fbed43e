/*
 * Connects the fragment to a new TransactionPreviewPresent and returns itself as that presenter's
 * view, while init and initNetData are left empty, so this class sets up no views, data or network
 * calls of its own.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.TransactionPreviewPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TransactionPreviewView

class TransactionPreviewFragment : BaseFragment<TransactionPreviewView, TransactionPreviewPresent>(), TransactionPreviewView {
    override fun init() {
    }

    override fun createView(): TransactionPreviewView {
       return this
    }

    override fun getContentViewId(): Int {
        TODO("not implemented")
    }

    override fun createPresenter(): TransactionPreviewPresent {
        return TransactionPreviewPresent()
    }

    override fun initNetData() {
    }
}
