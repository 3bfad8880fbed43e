/*
 * Pairs a string key with an optional depot list, which is null by default.
 */
package com.obverex.dlexchange.bean

data class Grain (
        var key : String = "",
        var list : List<Depot>? = null
)
