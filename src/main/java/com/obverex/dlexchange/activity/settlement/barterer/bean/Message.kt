package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * 文章列表 bean
 */
data class Message(
    val articleCollect: Int,
    val articleComment: Int,
    val articleId: String,
    val articleIsdel: Int,
    val articleMainimg: String,
    val articlePraise: Int,
    val articleRead: Int,
    val articleShare: Int,
    val articleShowType: Int,
    val articleState: Int,
    val articleText: String,
    val articleTime: String,
    val articleTitle: String,
    val articleTop: Int,
    val articleType: Int,
    val crttime: String,
    val isTime: Any,
    val list: List<Any>,
    val lmdtime: String
)
