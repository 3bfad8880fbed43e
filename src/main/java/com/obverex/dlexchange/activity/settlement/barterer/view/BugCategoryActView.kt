/*
 * Callback contract for an MVP view, with one success/failure pair for loading a BugCategoryBean
 * and another for a file download, where both outcomes carry only a message string.
 */
package com.obverex.dlexchange.activity.settlement.barterer.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.settlement.barterer.bean.BugCategoryBean

interface BugCategoryActView : BaseView {

    /**
     * 获取四大证件以及发票种类产品名称
     */
    fun getBugCategorySuccess(data: BugCategoryBean)

    /**
     * 请求四大证件以及发票种类产品名称失败
     */
    fun getBugCategoryFail(error: String)

    /**
     * 文件下载成功
     */
    fun downloadImageSuccess(successMsg:String)

    /**
     * 文件下载失败
     */
    fun downloadImageFail(error: String)
}
