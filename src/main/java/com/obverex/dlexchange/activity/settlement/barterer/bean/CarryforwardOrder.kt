package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * 结转订单数据类
 */
data class CarryforwardOrder(
    /**
     * 订单ID
     */
    var orderID: String = "",
    /**
     * 订单类型
     */
    var orderType: Int = -1,
    /**
     * 用户ID
     */
    var userID: String = "",
    /**
     * 用户名称
     */
    var userName: String = "",
    /**
     * 用户账号
     */
    var userAccount: String = "",
    /**
     * 企业ID
     */
    var agentID: String = "",
    /**
     * 卖方用户ID
     */
    var sellUserID: String = "",
    /**
     * 卖方用户名称
     */
    var sellUserName: String = "",
    /**
     * 卖方用户账号
     */
    var sellUserAccount: String = "",
    /**
     * 买方用户ID
     */
    var buyUserID: String = "",
    /**
     * 买方用户名称
     */
    var buyUserName: String = "",
    /**
     * 买方用户账号
     */
    var buyUserAccount: String = "",
    /**
     * 基差价格
     */
    var orderBugprice: BigDecimal = BigDecimal.ZERO,
    /**
     * 基差价格字符串
     */
    var orderBugpriceStr: String = "",
    /**
     * 合约
     */
    var orderContract: String = "",
    /**
     * 基差盘面
     */
    var orderTarget: String = "",
    /**
     * 盘面基准价格
     */
    var orderTargetprice: BigDecimal = BigDecimal.ZERO,
    /**
     * 盘面基准价格字符串
     */
    var orderTargetpriceStr: String = "",
    /**
     * 粮食等级
     */
    var orderGbgrade: String = "",
    /**
     * 质检日期自
     */
    var orderStartdate: String = "",
    /**
     * 质检日期至
     */
    var orderEnddate: String = "",
    /**
     * 行情源ID
     */
    var orderQuotedID: String = "",
    /**
     * 挂牌价格
     */
    var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
    /**
     * 挂牌价格字符串
     */
    var orderQuotedpriceStr: String = "",
    /**
     * 最小成交价
     */
    var orderMinprice: BigDecimal = BigDecimal.ZERO,
    /**
     * 最小成交价
     */
    var orderMinpriceStr: String = "",
    /**
     * 最小成交量
     */
    var orderMinton: BigDecimal = BigDecimal.ZERO,
    /**
     * 最小成交量
     */
    var orderMintonStr: String = "",
    /**
     * 粮食ID（编码）
     */
    var grainID: String = "",
    /**
     * 粮食类型（如：小麦）
     */
    var grainTypeStr: String = "",
    /**
     * 粮食品种ID
     */
    var grainVariety: String = "",
    /**
     * 粮食品种名称
     */
    var grainVarietyStr: String = "",
    /**
     * 国家
     */
    var orderCountry: String = "",
    /**
     * 省
     */
    var orderProvince: String = "",
    /**
     * 市
     */
    var orderCity: String = "",
    /**
     * 县
     */
    var orderCounty: String = "",
    /**
     * 库点ID
     */
    var depotID: String = "",
    /**
     * 库点名称
     */
    var depotName: String = "",
    /**
     * 库点编码
     */
    var depotNumber: String = "",
    /**
     * 备案库点ID
     */
    var depotNum: String = "",
    /**
     * 备案库点名称
     */
    var depotNumName: String = "",
    /**
     * 备案库点编码
     */
    var depotNumNumber: String = "",
    /**
     * 备案库点地址
     */
    var depotNumAddress: String = "",
    /**
     * 备案库点地址信息
     */
    var depotNumAddressInfo: String = "",
    /**
     * 挂牌数量
     */
    var orderNumber: BigDecimal = BigDecimal.ZERO,
    /**
     * 挂牌数量字符串
     */
    var orderNumberStr: String = "",
    /**
     * 成交数量
     */
    var orderDealnumber: BigDecimal = BigDecimal.ZERO,
    /**
     * 成交数量
     */
    var orderDealnumberStr: String = "",
    /**
     * 剩余挂牌数量
     */
    var orderRestNumber: BigDecimal = BigDecimal.ZERO,
    /**
     * 剩余挂牌数量
     */
    var orderRestNumberStr: String = "",
    /**
     * 包装类型
     */
    var orderPacktype: Int = -1,
    /**
     * 收获年份
     */
    var orderYear: String = "",
    /**
     * 最高质检天数
     */
    var orderDelaymoreday: Int = -1,
    /**
     * 原仓图片
     */
    var orderOriginalimg: String = "",
    /**
     * 原始质检图片
     */
    var orderQualityimg: String = "",
    /**
     * 灌包比例图片
     */
    var orderStockoutimg: String = "",
    /**
     * 其他图片
     */
    var orderOtherimg: String = "",
    /**
     * 订单种类
     */
    var orderDotype: Int = -1,
    /**
     * 交易市场
     */
    var orderTradmarket: Int = -1,
    /**
     * 状态
     */
    var orderState: Int = -1,
    /**
     * 认证备注
     */
    var orderVerifyremark: String = "",
    /**
     * 基差定价成交比例配置
     */
    var orderQuajson: String = "",
    /**
     * 创建时间
     */
    var crttime: String = "",
    /**
     * 最后一次修改时间
     */
    var lmdtime: String = "",
    /**
     * 原始基差
     */
    var orderOrinum: String = "",
    /**
     * 兑换系数
     */
    var multiply: String = "",
    /**
     * 升贴水
     */
    var subtract: String = "",
    var countDown: String = "",
    var endCountDownTime: String = "",
    var Optional: String = "", // 资质是否可选
    var belongToUser: Int = -1, //所属用户
    var orderGraingrade: String = "",//粮食等级
    var orderOutnum: String = "",//出库数量
    var outDay: Int = -1,//出库期
    var grainStorageType: Int = -1,//收储方式
    var orderSpecial: Int = -1,//特殊订单
    var orderSpecialTradtime: String = "",//交易时间
    var orderNowState: Int = -1,//订单当前状态
    var orderApartstate: Int = -1,
    var modelInfoType: Int = -1,//模块类别
    var restDealDay: String = "",//资金占用天数
    var canCancelOrder: Int = -1,//能取消订单
    var orderSerfee: BigDecimal = BigDecimal.ZERO,//服务费
    var orderSerfeeStr: String = "",//服务费字符串
    var orderSaagreenumber: BigDecimal = BigDecimal.ZERO,//约定运量
    var orderSaagreenumberStr: String = "",//约定运量字符串
    var orderModfiyfield: String = "",//修改单字段
    var specialOrderUserCount: Long = 0,//特殊订单参与人数
    var dealPriceStr: String = "",//成交价格
    var myPriceStr: String = "",//我的报价
    var cancelTime: String = "",//竞价业务 截止时间
    var promiseQuotation: BigDecimal = BigDecimal.ZERO,//保证金报价
    var depositAddprice: BigDecimal = BigDecimal.ZERO,//保证金加价
    var grainTypeDepositAddprice: BigDecimal = BigDecimal.ZERO,//保证金加价 粮食类型
    var grainVarietyDepositAddprice: BigDecimal = BigDecimal.ZERO,//保证金加价 粮食品种
    var latestQuotation: BigDecimal = BigDecimal.ZERO,//自己最近一次的报价
    var auctionFlag: Boolean = false,//竞价中的订单标志

    var isChoose: String = "",//竞价 是否选购

    var specialTradState: Int = -1,//丙方特殊业务状态
    var storehouseName: String = "",//仓储方名称
    var carrforwardNumber: BigDecimal = BigDecimal.ZERO,//结转数量
    var totalAmount: BigDecimal = BigDecimal.ZERO,//总金额
)
