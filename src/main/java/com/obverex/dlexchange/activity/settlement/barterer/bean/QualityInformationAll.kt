/*
 * Holds one keyed entry that pairs two values, each with its own type and comment list, plus an
 * integer display mode.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Unset values default to "--", and each instance gets its own new comment lists.
 */
data class QualityInformationAll(
        var key: String? = "",
        var showType: Int = 0,
        var value1: String? = "--",
        var value2: String? = "--",
        var type1: String? = "",
        var type2: String? = "",
        var comment1: MutableList<String>? = mutableListOf(),
        var comment2: MutableList<String>? = mutableListOf()
)
