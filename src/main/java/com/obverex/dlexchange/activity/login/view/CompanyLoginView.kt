/*
 * Callback contract, extending BaseView, through which results of password login, user-detail
 * fetch and verification-code requests are delivered; each failure callback receives only a
 * String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.LoginUserDataBean

interface CompanyLoginView :BaseView {

    fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean)

    fun loginWithPsdFail(string: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun getUserDetailDataFail(string: String)

    fun getVerCodeFail(string: String)

    fun getVerCodeSuccess()
}
