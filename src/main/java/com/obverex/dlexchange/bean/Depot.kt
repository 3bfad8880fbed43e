/*
 * A key/value pair of strings, both empty by default.
 */
package com.obverex.dlexchange.bean

data class Depot(
        var key: String = "",
        var value: String = ""
)
