/*
 * Immutable record of one article entry with its counters, state flags, text and timestamps;
 * TradeAlertsBean holds a list of these.
 */
package com.obverex.dlexchange.activity.home.fragment.bean

/**
 * Only the string fields and the list have defaults, so every Int? field, collIsdel, collType and
 * the three Any fields must be passed explicitly.
 */
data class Value(
    val articleCollect: Int?,
    val articleComment: Int?,
    val articleId: String = "",
    val articleIsdel: Int?,
    val articleMainimg: String = "",
    val articlePraise: Int?,
    val articleRead: Int?,
    val articleShare: Int?,
    val articleShowType: Int?,
    val articleState: Int?,
    val articleText: String = "",
    val articleTextFilter: Any,
    val articleTime: String = "",
    val articleTitle: String = "",
    val articleTop: Int?,
    val articleType: Int?,
    val collIsdel: Int,
    val collType: Int,
    val collectionId: Any,
    val crttime: String = "",
    val isTime: Any,
    val list: List<Any> = ArrayList(),
    val lmdtime: String = ""
)
