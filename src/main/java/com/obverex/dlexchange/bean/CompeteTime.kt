/*
 * Holds the fields of a trading session; times are strings, and state and type may be null.
 */
package com.obverex.dlexchange.bean

data class CompeteTime(
        var tradEndTime: String = "",
        var tradID: String = "",
        var tradMatchup: String = "",
        var tradName: String = "",
        var tradStarttime: String = "",
        var tradState: Int? = null,
        var tradType: Int? = null
)
