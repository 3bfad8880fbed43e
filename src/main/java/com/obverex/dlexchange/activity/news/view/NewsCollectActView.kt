/*
 * Declares the callbacks through which the favourites screen receives the collected articles, or
 * the failure message when loading fails.
 */
package com.obverex.dlexchange.activity.news.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.news.bean.NewsRecord

interface NewsCollectActView : BaseView {
    /** 获取收藏列表成功*/
    fun getArticleListByCollectionSuccess(records: MutableList<NewsRecord>)

    /** 获取收藏列表失败*/
    fun getArticleListByCollectionFail(msg: String)
}
