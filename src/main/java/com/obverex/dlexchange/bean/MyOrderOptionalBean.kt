/*
 * Holds one order record with ids, grain details, depot, user, a BigDecimal quantity and quoted
 * price, and string dates; every property is a defaulted var, so an empty instance can be filled
 * in later.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * The generated equals compares BigDecimal fields including scale, so a quantity of 1.0 and one of
 * 1.00 make two beans unequal.
 */
data class MyOrderOptionalBean (
        //订单号
        var orderId: String = "",
        //报价Id
        var orderQuotedid: String = "",
        //订单交易市场
        var orderTradmarket:Int = 0,
        //谷种ID
        var grainID: String = "",

        //谷种名称
        var grainName:String = "",

        //谷种品种
        var grainVariety:String = "",

        //谷种等级
        var orderGbgrade : String = "",

        //订单年份
        var orderYear : String = "",

        //用户ID
        var orderUserID: String = "",
        //用户名称
        var userName:String = "",

        //仓库id
        var depotID:String = "",
        //仓库名称
        var depotName:String = "",
        //订单买入数量
        var orderNumber: BigDecimal  = BigDecimal.ZERO,

        //订单买入报价
        var orderQuotedprice:BigDecimal  = BigDecimal.ZERO,

        //订单可卖开始日期
        var orderStartdate:String = "",
        //订单可卖结束日期
        var orderEnddate:String = "",

        //乘码
        var multiply : String = "",

        //减码
        var subtract :String = ""


) {

}
