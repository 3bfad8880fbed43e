/*
 * Holds one news article's detail: counters, text, URLs, times, collection fields and its
 * NewsComment list.
 */
package com.obverex.dlexchange.activity.news.bean

/**
 * Strings and the list default to empty, but most Int fields and the non-null Any isTime have no
 * default, so callers must pass them.
 */
data class NewsDetailBean(
    var collType: Int = 0,
    var collIsdel: Int = 0,
    var collectionId: String = "",
    var articleCollect: Int ,
    var articleComment: Int ,
    var articleId: String = "",
    var articleIsdel: Int ,
    var articleMainimg: String = "",
    var articlePraise: Int ,
    var articleRead: Int ,
    var articleShare: Int ,
    var articleShowType: Int ,
    var articleState: Int ,
    var articleText: String = "",
    var articleTime: String = "",
    var articleTitle: String = "",
    var articleUrl: String = "",
    var articleTextFilter: String = "",
    var articleTop: Int ,
    var articleType: Int ,
    var crttime: String = "",
    var isTime: Any ,
    var list: List<NewsComment> = arrayListOf(),
    var lmdtime: String = ""
)
