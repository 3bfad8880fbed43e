/*
 * Receives the NewsRecord items from getArticleListByType, or a message string when that request
 * fails.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.news.bean.NewsRecord

interface MyCommentsView : BaseView {
    fun getArticleListByTypeSuccess(articleList: List<NewsRecord>)
    fun getArticleListByTypeFail(message: String)
}
