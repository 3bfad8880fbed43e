/*
 * Declares one success callback and one message-carrying failure callback for the addOrderOptional
 * request.
 */
package com.obverex.dlexchange.activity.transactionFunction.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface AgreeTransContainerView:BaseView {
    fun addOrderOptionalSuceess()
    fun addOrderOptionalFail(string: String)
}
