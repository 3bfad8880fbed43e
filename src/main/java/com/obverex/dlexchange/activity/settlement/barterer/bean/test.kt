/*
 * Holds a response's status code and its list of messages.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class test(
    val message: List<Message>,
    val statusCode: Int
)
