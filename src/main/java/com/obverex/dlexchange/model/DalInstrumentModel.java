/*
 * Plain data holder for one contract's parameters: identity and product, trade and order limits,
 * price limits, margins, fees, listing and subscription windows, delivery rules and status. It has
 * no methods and does not implement Parcelable, so values are only stored, never checked or
 * derived. Numeric fields are primitive doubles, so an unset value reads as 0.0, not null. Dates
 * and modes are plain strings.
 */
package com.obverex.dlexchange.model;

/**
 * 合约 model
 */

public class DalInstrumentModel {

    public String instrumentName;
    public String productID;
    public String instrumentID;
    public String productName;
    public String positionType;
    public String optionType;
    public String productUnit;
    public double qtyUnit;      //实货单位
    public String openDate;     //开仓日期
    public double strikePrice; // 行权价
    public String optionSeriesID; // 系列号
    public String delivDate;
    public String settleCalculatorMode;// 结算计算模式
    public String endTradeDate;
    /**
     * Name kept as it stands; it holds a minimum amount as a double like the other limits.
     */
    public double minDevlivNum;
    public double maxBuyNum;// 最大买入数量
    public double maxSellNum;// 最大卖出数量
    public double volumeMultiple;// 数量乘数
    public double maxPurchaseAmt;
    public double minPurchaseAmt;
    public double basePrice;
    public double clientOrderAmt;//每个客户单笔委托量
    public String launchMemberID;
    public double launchAmt;
    public double launchPrice;
    public double swapTradeTrans;// 互换成交转让
    public String swapFeeUnit;// 互换手续费单位
    public String exchID;
    public String productType;// 品种类型
    public String isOpenStdDeliv;// 是否开放交收标准
    public String notLaunchRegister;
    public String allotExecStat;// 行权指派
    public double remainingDays; //剩余天数
    public String settleDay;//交收日
    public double tick;// 点位
    public String upDownLimitAlgor;// 涨跌幅算法
    /**
     * Stored next to limitRate and the algorithm strings. Nothing here computes one from another.
     */
    public double upLimit;
    public double downLimit;
    public double limitRate;// 涨跌幅比例
    public String limitAlgor;//  涨跌算法
    public String serviceFeeMode;//  服务费模式
    public double maxOrderAmt;//单笔最大下单量
    public double maxBuyDepute;// 该合约每个账户最大买仓
    public double maxSellDepute;//该合约每个账户最大卖仓
    public double orderVolume;
    public double sellExerciseDeposit;//卖行权保证金
    public double buyExerciseDeposit;//买行权保证金
    public double sellDealDeposit;//卖成交保证金
    public double buyDealDeposit;// 买成交保证金
    public String depositMode;
    public double purchaseRate;//认购费率
    public double purchaseAmt;//认购数量
    public double subscribeRate;//申购费率
    public double subscribeAmt;//申购数量
    /**
     * minChgAmt and minChangeAmt are separate fields, each set and read on its own.
     */
    public double minChgAmt;
    public double minChangeAmt;
    public String delivHoliday;//交收假日
    public String trusteeToPosiDate;
    public String launchStartDate;//挂牌开始日期
    public String launchEndDate;//挂牌结束日期
    public String subscribeStartDate;//申购开始日期
    public String subscribeEndDate;//申购截止日期
    public String isTrade;//是否已交易
    public String delivUnit;//交收单位
    public String delivPriceMode;
    public String delivMode;// 交收模式
    public double delivTradeTrans; //交收成交转让
    public String startDelivDate;
    public String delivDepositMode; //交收保证金模式
    public String receiveBillDays; //提前申报卖票天数
    public String receivingDays;//提前申报买票天数
    /**
     * Boxed Long, unlike the other numbers, so it can be null when unset.
     */
    public Long delivRemindDate;// 可交收提醒时间
    public String storageChargesMode; //仓储费计算方式
    public String storageChargesBeginMode; //起租点
    public double dayStorageCharges;//每日仓储费
    /**
     * Held as text, while tPlusNDates holds a day count as a double.
     */
    public String nDays; //可交收状态的数据 经过多少天作为定价基准日
    public double tPlusNDates; // (天数 定价基准日) 可交收状态的数据 经过多少天作为定价基准日
    public double paymentProportion;
    /**
     * Each fee comes in a triple of fee, Gains and RemainRate, with the same naming for the
     * middleman, output, logistics, calculatetool and QC fees.
     */
    public double middlemanFee; // 居间费
    public double middlemanFeeGains;
    public double middlemanFeeRemainRate;
    public double outputFee; //出库费
    public double outputFeeGains;
    public double outputFeeRemainRate;
    public double logisticsFee;//物流查询费
    public double logisticsFeeGains;
    public double logisticsFeeRemainRate;
    public double calculatetoolFee; //计价工具费
    public double calculatetoolFeeGains;
    public double calculatetoolFeeRemainRate;
    public double QCFee;//qc费
    public double QCFeeGains;
    public double QCFeeRemainRate;
    /**
     * Status, operator and operation time are strings with no format enforced here.
     */
    public String instrumentStatus; //合约状态
    public String operatorID; //操作人
    public String operateDate;//操作日期
    public String operateTime;// 操作时间
    public String description;
}
