/*
 * Contract a screen implements so a presenter can reach its Context and drive feedback, loading
 * state and the login redirect.
 */
package com.obverex.dlexchange.activity.base.basemvp

import android.content.Context

interface BaseView {
    /**
     * 获取Context
     */
    fun getContext(): Context

    /**
     * UI提示
     */
    fun showToast(msg: String)

    /**
     * 显示loading框
     */
    fun showLoading()

    /**
     * 隐藏loading框
     */
    fun hideLoading()

    /**
     * UI错误处理
     */
    fun showErr()

    /**
     * 跳转登录页面
     */
    fun goLogin(needToast: Boolean = true, isClick: Boolean = false)
}
