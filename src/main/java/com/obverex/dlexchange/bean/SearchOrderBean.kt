/*
 * Plain class, not a data class, so it has no generated equals; forwardType defaults to -1 and
 * forwardNumber is a BigDecimal starting at zero.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

class SearchOrderBean (
    var forwardID: String = "",
    var forwardType: Int = -1,
    var forwardNumber: BigDecimal = BigDecimal.ZERO,
    var serviceID: String = "",
    var crttime: String = "",
    var outNum: String = ""
)
