/*
 * Holds a server status code with a message of any type.
 */
package com.obverex.dlexchange.core.network.response

class BaseResponse2 (
    var statusCode: Int,
    var message: Any
)
