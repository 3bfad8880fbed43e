package com.obverex.dlexchange.model;

/**
 * 销售合约定义
 */

public class BCDefinitionModel {

    /**
     * Has no accessors or constructor shown; fields are only filled by reflection such as Gson.
     */
    private String tradingTarget; //交易标的符号
    private String instrumentName; //品种名称
    private double minimumTransactionQuantity;//最小交易量
    private String transactionQuantityDecimal; //交易量小数位数
    private String quotedDecimalNumber; //报价小数位数
    private String tradeCurrency; //交易币种
    private double minimumQuotationChange; //最小报价变动
    private String transactionAmount; //交收金额
    private String instrumentID; //品种ID
    private double   maximumNumberOfTransactions; //交易日最大可交易次数
}
