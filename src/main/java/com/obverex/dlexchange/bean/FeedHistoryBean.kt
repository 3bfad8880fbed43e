/*
 * Holds one feedback notice and its reply as mutable fields, each with a default value.
 */
package com.obverex.dlexchange.bean

/**
 * Defaults are noticeType 4, noticeRead and noticePut 1, replyState the string "1", and empty
 * strings elsewhere.
 */
data class FeedHistoryBean(
        var noticeID: String ="",

        var userID: String ="",

        var noticeType: Int = 4 ,

        var noticeRead: Int = 1,

        var noticePut: Int = 1,

        var noticeText: String ="",

        var noticeReply: String ="",

        var noticeImg: String ="",

        var replyState: String = "1",

        var crttime: String ="",

        var replyDate: String =""


)
