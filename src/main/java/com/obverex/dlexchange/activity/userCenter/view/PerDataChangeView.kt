/*
 * Covers two outcome pairs: getUserDetailData, whose success passes a UserDetailBean, and
 * changePerData, whose success callback takes no arguments.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface PerDataChangeView : BaseView {
    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)
    fun getUserDetailDataFail(message: String)
    fun changePerDataSuccess()
    fun changePerDataFail(message: String)
}
