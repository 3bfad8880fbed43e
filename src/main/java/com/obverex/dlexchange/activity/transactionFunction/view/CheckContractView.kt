/*
 * Declares callbacks that deliver a contract URL string on success or a failure message.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface CheckContractView:BaseView {
    fun seeContractSuccess(url: String)
    fun seeContractFail(string: String)
}
