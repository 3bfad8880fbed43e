/*
 * Data class of five string fields, each defaulting to an empty string.
 */
package com.obverex.dlexchange.bean

data class RankingList(
    var userID: String = "",
    var userAccount: String = "",
    var myQuotation: String = "",
    var multiply: String = "",
    var subtract: String = ""
)
