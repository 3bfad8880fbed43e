/*
 * BaseView callbacks for verification-code and registration results; failures receive a String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface RegisterView :BaseView {

    fun getVerCodeSuccess()

    fun getVerCodeFail(string: String)

    fun goRegisterSuccess()

    fun goRegisterFail(string: String)
}
