/*
 * Outcome callbacks for updatePhone and getVerCode; both getVerCode callbacks also pass back a
 * type string, and the failure one adds a message.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface ModifyPhoneView : BaseView {
    fun updatePhoneSuccess()
    fun updatePhoneFail(message: String)
    fun getVerCodeSuccess(type:String)
    fun getVerCodeFail(message: String, type: String)
}
