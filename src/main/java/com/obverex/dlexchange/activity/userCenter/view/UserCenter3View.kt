/*
 * Three success and failure pairs, for loginOut, upLoadPicture and getDepotUserDetail; only
 * getDepotUserDetailSuccess carries data, a DepotUserDetailBean, while each failure passes a
 * message.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.bean.DepotUserDetailBean
import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface UserCenter3View : BaseView {
    fun loginOutSuccess()
    fun loginOutFail(message: String)
    fun upLoadPictureSuccess()
    fun upLoadPictureFail(message: String)
    fun getDepotUserDetailSuccess(depotUserDetailBean: DepotUserDetailBean)
    fun getDepotUserDetailFail(message: String)
}
