/*
 * Marker interface that adds no callbacks beyond those inherited from BaseView.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface TransactionPreviewView : BaseView
