/*
 * Mutable holder for countdown fields, defaulting to an empty string, false and zero.
 */
package com.obverex.dlexchange.bean

data class CountDownTimeBean(
        var endCountDownTime: String = "",//终竞价倒计时
        var auctionFlag: Boolean = false,//终竞价是否开始标识(true为开始)
        var orderApartstate: Int = 0
)
