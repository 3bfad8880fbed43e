/*
 * Holds one agent's profile as mutable fields that all have defaults, so it can be built with no
 * arguments.
 */
package com.obverex.dlexchange.bean

/**
 * Every string field defaults to empty and levelType defaults to 1.
 */
data class AgentDetail(
    var userName: String = "", var userID: String = "", var userEmail: String = "", var userCardid: String = "",
    var userPhone: String = "", var userFixed: String = "", var userCardimg: String = "", var userCardbackimg: String = "",
    var userPhoto: String = "", var userAccount: String = "", var positionType: String = "", var levelType: Int = 1
)
