package com.obverex.dlexchange.bean

/**
 * @ClassName MyInnovativeBiddingBean
 */
data class MyInnovativeBiddingBean(
        var orderID: String = "",
        var myPrice: String = "",
        var price: String = "",
        var multiply: String = "",
        var subtract: String = ""
)
