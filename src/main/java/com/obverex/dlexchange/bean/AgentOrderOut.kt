/*
 * Holds one out-order record in an agent sales flow: the user and agent IDs, date and time,
 * quantities at each stage, prices, the delivery address and the signer's ID-card data, invoice
 * and logistics details, and integer status codes. The class has no methods or checks of its own,
 * so every rule about which fields must be set or how they relate lies with the code that fills
 * and reads it. Many amounts appear twice, as a BigDecimal and as a String twin such as
 * outOutnumber and outOutnumberStr, and nothing here keeps the two equal. Defaults differ by
 * field: text fields start empty, outNumber, totalAmount and carrforwardNumber start at zero, and
 * the other amounts and every status flag start as null, which is distinct from the 0 codes in the
 * comments.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and all fields
 * are var and can be set after creation. Being a data class, its equals, hashCode, copy and
 * toString cover all the listed properties.
 */
data class AgentOrderOut(
        var outID: String = "",             //出单ID
        var orderID: String = "",           //订单ID
        var  userID: String = "",           //用户ID
        var  sellUserid: String = "",       //平台代理ID
        var  depotUserid: String = "",      //指定仓管ID
        var  agentSellid: String = "",      //代理商销售ID
        var  agentBugid: String = "",       //买方ID
        var  outOutdate: String = "",       //出单日期
        var  outOuttime: String = "",       //出单时间
        var  outNumber: BigDecimal = BigDecimal.ZERO,          //总出单重量(初始数立方)
        var  outNumberStr: String = "",
        var  totalAmount: BigDecimal = BigDecimal.ZERO,        //总出单金额
        var  carrforwardNumber: BigDecimal = BigDecimal.ZERO,  //结转后数量
        var  outOutnumber: BigDecimal? = null,      //发货出单数量
        var  outOutnumberStr: String = "",     //发货出单数量
        var  outInnumber: BigDecimal? = null,        //入库质检后数量
        var  outInnumberStr: String = "",       //入库质检后数量
        var  outBuynumber: BigDecimal? = null,     //实购数量
        var  outBuynumberStr: String = "",       //实购数量
        var  outProvince: String = "",      //出单省份
        var  outCity: String = "",          //出单市
        var  outCounty: String = "",        //出单区
        var  outAddress: String = "",       //出单详细地址
        var  outClientname: String = "",    //出单姓名
        var  outClientphone: String = "",   //出单电话
        var  outCardid: String = "",    //出单身份证号
        var  outCardimg: String = "",   //出单身份证正面
        var  outCardbackimg: String = "",   //出单身份证反面
        var  outSalt: String = "",     //签字版
        var  outPassword: String = "",             //签约密码
        var  outPassstate: Int? = null,          //实名认证状态
        var  outPassdate: String = "",      //通过日期
        var  outPassnum: Int? = null,             //通过知道次数
        var  outInvoice: Int? = null,            //是否开发票：0-否；1-是
        var  outInvoredate: String = "",     //开票日期
        var  outInvoicestate: Int? = null,       //发票状态
        var  outInvoimg: String = "",   //发票图片
        var  outInvoremark: String = "",     //发票备注
        var  outOpinvoicestate: Int? = null,     //指定物流开票状态：0-待开票；1-已开票
        var  outOpinvoimg: String = "",     //指定物流发票图片
        var  outOpinvoremark: String = "",  //指定物流发票备注
        var  outMytake: Int? = null,         //是否自提：0-否；1-是
        var  outAgentprice: BigDecimal? = null,      //代理批售价格
        var  outAgentpriceStr: String = "",       //代理批售价格
        var  outAgentState: Int? = null,       //代理批售修改状态：0-未修改；1-已修改
        var  outOutprice: BigDecimal? = null,       //平台批售价格
        var  outOutpriceStr: String = "",       //平台批售价格
        var  outOutState: Int? = null,      //平台批售修改状态：0-未修改；1-已修改
        var  outQuajson: String = "",   //出单材质及数量
        var  outLogistics: Int? = null,          //指定物流0（默认走销售代理商物流）；1（走平台)
        var  outLogisticsid: String = "",   //指定物流公司ID
        var  outLogisprice: BigDecimal? = null,     //指定物流运送单价
        var  outLogispriceStr: String = "",     //指定物流运送单价
        var  outLogistotal: BigDecimal? = null,       //指定物流运送总价
        var  outLogistotalStr: String = "",       //指定物流运送总价
        var  total: BigDecimal? = null,       //订单实付
        var  totalStr: String = "",       //订单实付
        var  outTransport: Int? = null,         //发运状态：0-待发货；1-无需发货；2-已发货
        var  outStep: Int? = null,          //收货评价状态：0-未收货；1-未评价；2-已评价
        var  outVerifytwo: Int? = null,       //发货验证：0-未验证；1-已验证
        var  outState: Int?= null        //状态：0-删除；1-正常
)
