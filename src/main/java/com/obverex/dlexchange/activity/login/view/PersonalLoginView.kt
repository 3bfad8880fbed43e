/*
 * The same six callbacks as the company login contract, in a different order: results of password
 * login, user-detail fetch and verification-code requests, with each failure carrying a String.
 */
package com.obverex.dlexchange.activity.login.view

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.bean.LoginUserDataBean

interface PersonalLoginView : BaseView {

    fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean)

    fun loginWithPsdFail(string: String)

    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)

    fun getUserDetailDataFail(string: String)

    fun getVerCodeSuccess()

    fun getVerCodeFail(string: String)
}
