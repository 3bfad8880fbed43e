/*
 * Declares callbacks that deliver a PayRecordBean list or a failure message string.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.PayRecordBean

interface ShippingRecordView:BaseView {
    fun getPayRecordListSuccess(list: List<PayRecordBean>)
    fun getPayRecordListFail(string: String)
}
