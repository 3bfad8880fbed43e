/*
 * Has the same loginOut and upLoadPicture pairs as the other user center views, plus
 * getUserDetailData, whose success passes a UserDetailBean; failures pass a message.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface UserCenterView : BaseView {
    fun getUserDetailDataSuccess(userDetailBean: UserDetailBean)
    fun getUserDetailDataFail(message: String)
    fun loginOutSuccess()
    fun loginOutFail(message: String)
    fun upLoadPictureSuccess()
    fun upLoadPictureFail(message: String)
}
