/*
 * Holds a label string beside an optional MyRecedeBean, defaulting to empty text and null.
 */
package com.obverex.dlexchange.bean

data class MyRecedeBeanTable(
    var firstColumn:String ="",
    var myRecedeBean: MyRecedeBean? = null
)
