/*
 * Success and failure callbacks for getVerCode and restPassword; each failure carries only a
 * message string.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface ModifyPsdView : BaseView {
    fun getVerCodeSuccess()
    fun getVerCodeFail(message: String)
    fun restPasswordSuccess()
    fun restPasswordFail(message: String)
}
