/*
 * Two callbacks, each handing an integer type and string data to the implementer.
 */
package com.obverex.dlexchange.activity.k_line.imp

interface KLineTypeNavigator {
    fun refreshUpperByMove(type: Int, data: String)
    fun refreshUpperByNet(type: Int, data: String)
}
