/*
 * Callback contract for answering a directional request: refusing and agreeing each report a bare
 * success, or a failure with an error string.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface SellerMyOrientationDetailView : BaseView {
    fun refuseSellDirectionalSuccess()
    fun refuseSellDirectionalFail(error: String)
    fun agreeSellDirectionalSuccess()
    fun agreeSellDirectionalFail(error: String)
}
