package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * 资金变动
 */
data class TypeMonetListDetail(
        var typeDetailID: String = "",//字符串UUID;(流水主键id)
        var detailID: String = "",//字符串UUID;(明细id)
        var typeUserid: String = "",//字符串UUID;(用户id)
        var detailDealtype: Int = -1,//整数型;(0：在线充值，1：初始化，2：交易冻结，3：交易解冻，4：买卖成交，5：数字支付，6：人工调整)
        var detailMoney: BigDecimal = BigDecimal.ZERO,//金额
        var detailIsdel: Int = -1//整数型;(0：未删除，1：已删除)
)
