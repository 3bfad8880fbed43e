/*
 * Holds a server status code together with a text message.
 */
package com.obverex.dlexchange.core.network.response

data class BaseResponse (
    var statusCode: Int,
    var message: String
)
