package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * 交易大厅数据表实体类
 */
data class TradingPreviewBean(
        var orderId:String="",//	ID
        var orderQuotedid:String="",//	报价ID
        var orderTradmarket:Int=0,//	市场ID
        var grainID:String="",//	类别Id
        var grainName:String="",//	种类名称
        var grainVariety:String="",//	品种
        var orderGbgrade:String="",//	等级名称
        var orderYear:String="",//	年份
        var orderUserID:String="",//	用户信息ID
        var userName:String="",//	卖家名称
        var depotName:String="",//	仓库名称
        var orderNumber:BigDecimal=BigDecimal.ZERO,//	交易数量
        var orderQuotedprice:BigDecimal=BigDecimal.ZERO,//	报价
        var orderStartdate:String = "",//	发布日期
        var orderEnddate:String = "",//	截止日期
        var orderSpecial: Int = -1,//系列号
        var optional: String = ""/** 备注 */


)
