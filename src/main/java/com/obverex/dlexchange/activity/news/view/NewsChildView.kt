/*
 * Declares the callbacks through which a news list screen receives the articles loaded for a type,
 * or the failure message.
 */
package com.obverex.dlexchange.activity.news.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.news.bean.NewsRecord

interface NewsChildView : BaseView {

    /** 根据类型获取列表成功*/
    fun getArticleListByTypeSuccess(records: MutableList<NewsRecord>)

    /** 根据类型获取列表失败*/
    fun getArticleListByTypeFail(msg: String)
}
