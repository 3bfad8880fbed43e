/*
 * Holds a server status code with a message of generic type T.
 */
package com.obverex.dlexchange.core.network.response

class BaseResponse3<T> (
    var statusCode: Int,
    var message: T
)
