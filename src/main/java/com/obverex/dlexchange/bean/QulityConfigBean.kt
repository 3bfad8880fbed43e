/*
 * Mutable key/value record with an integer type that defaults to 1 and a list of comment strings.
 */
package com.obverex.dlexchange.bean

data class QulityConfigBean (
    var key: String = "",
    var value: String = "",
    var type: Int = 1,
    var comment: MutableList<String> = mutableListOf()
)
