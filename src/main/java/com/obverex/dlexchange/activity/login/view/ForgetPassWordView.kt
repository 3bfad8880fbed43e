/*
 * BaseView callbacks for verification-code and password-reset outcomes; successes carry no data,
 * failures a String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface ForgetPassWordView :BaseView {

    fun getVerCodeSuccess()

    fun getVerCodeFail(string: String)

    fun resetPasswordSuccess()

    fun resetPasswordFail(string: String)
}
