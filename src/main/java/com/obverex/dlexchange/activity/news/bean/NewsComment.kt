/*
 * One article comment with its author's name and photo; every field defaults to an empty string.
 */
package com.obverex.dlexchange.activity.news.bean

data class NewsComment(
    var articleId: String ="",
    var articleText: String ="",
    var articleTime: String = "",
    var commentId: String = "",
    var userId: String = "",
    var userPhoto: String ="",
    var userName: String = ""
)
