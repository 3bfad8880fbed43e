/*
 * Describes a stock-in or stock-out confirmation: its cars, buyer and seller filing numbers, stage
 * and quantities, all kept as strings.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class WarehousingConfirm(
        val carList: List<Car> = arrayListOf(),//车辆集合 ;(数组)
        val outBuyNumber: String = "",//  买方备案号;(字符串)
        val outNumber: String = "",//   出库数量;(数字)
        val restNumber: String = "",//     剩余数量;(数字)
        val outOutNumber: String = "",//    卖方备案号;(字符串)
        val outStep: String = "",//     操作阶段;(0：入库申请，1：出库申请，2：终止申请)
        val surplusNumber: String = ""// 实际数量;(数字)
)
