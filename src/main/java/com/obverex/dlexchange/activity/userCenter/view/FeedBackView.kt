/*
 * Reports picture uploads and the saving of a notice; both picture callbacks also pass an Int
 * position along with their result.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface FeedBackView : BaseView {
    fun upLoadPictureSuccess(pictures: List<String>, position: Int)
    fun upLoadPictureString(message: String, position: Int)
    fun saveNoticeSuccess()
    fun saveNoticeFail(message: String)
}
