/*
 * Describes one combined trading instrument's definition: its identity, currency, underlying, and
 * quantity and quote limits, held in private fields with a getter and setter for each. It has no
 * Parcelable support and no logic beyond the accessors and toString, so callers read and write
 * each value through the accessors.
 */
package com.obverex.dlexchange.model;

/**
 **联合交易品种---交易品种定义
 */
public class TCDefinitionModel {
    /**
     * instrumentID : tc1
     * instrumentName : 0#铝锭品种
     * tradeCurrency : RMB
     * tradingTarget : 0#
     * transactionQuantityDecimal : 0.01
     * minimumTransactionQuantity : 0.01
     * maximumNumberOfTransactions : 99.99
     * quotedDecimalNumber : 0.01
     * transactionAmount : 0.01
     **/
    private String instrumentID;             //联合品种
    private String instrumentName;           //联合品种描述
    private String tradeCurrency;            //交易币种
    private String tradingTarget;            //交易标的物
    /**
     * Stored as a String, so any numeric use needs parsing by the caller, and an unset value is
     * null rather than 0.
     */
    private String transactionQuantityDecimal;   //交易数量小数点
    /**
     * The quantity limits are doubles, while the decimal-place and unit fields stay as strings. In
     * the sample block above, minimumTransactionQuantity 0.01 and maximumNumberOfTransactions
     * 99.99 land here as numbers, while transactionQuantityDecimal 0.01 stays as text.
     */
    private double minimumTransactionQuantity;   //最小交易量
    private double maximumNumberOfTransactions;  //最大交易量
    private String quotedDecimalNumber;          //报价小数位数
    private String transactionAmount;            //交易单位
    /**
     * Not listed in the sample block; when it is never set it stays at 0.0, the default for a
     * double field.
     */
    private double minimumQuotationChange;       //最小报价变动

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getTradeCurrency() {
        return tradeCurrency;
    }

    public void setTradeCurrency(String tradeCurrency) {
        this.tradeCurrency = tradeCurrency;
    }

    public String getTradingTarget() {
        return tradingTarget;
    }

    public void setTradingTarget(String tradingTarget) {
        this.tradingTarget = tradingTarget;
    }

    public String getTransactionQuantityDecimal() {
        return transactionQuantityDecimal;
    }

    public void setTransactionQuantityDecimal(String transactionQuantityDecimal) {
        this.transactionQuantityDecimal = transactionQuantityDecimal;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from an explicit zero limit.
     */
    public double getMinimumTransactionQuantity() {
        return minimumTransactionQuantity;
    }

    public void setMinimumTransactionQuantity(double minimumTransactionQuantity) {
        this.minimumTransactionQuantity = minimumTransactionQuantity;
    }

    public double getMaximumNumberOfTransactions() {
        return maximumNumberOfTransactions;
    }

    public void setMaximumNumberOfTransactions(double maximumNumberOfTransactions) {
        this.maximumNumberOfTransactions = maximumNumberOfTransactions;
    }

    /**
     * Returns the raw text as stored; no conversion to an integer count of places is done.
     */
    public String getQuotedDecimalNumber() {
        return quotedDecimalNumber;
    }

    public void setQuotedDecimalNumber(String quotedDecimalNumber) {
        this.quotedDecimalNumber = quotedDecimalNumber;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getMinimumQuotationChange() {
        return minimumQuotationChange;
    }

    public void setMinimumQuotationChange(double minimumQuotationChange) {
        this.minimumQuotationChange = minimumQuotationChange;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the three doubles are not, so a null name
        // prints as 'null' while an unset limit prints as 0.0.
        return "TCDefinitionModel{" +
                "instrumentID='" + instrumentID + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", tradeCurrency='" + tradeCurrency + '\'' +
                ", tradingTarget='" + tradingTarget + '\'' +
                ", transactionQuantityDecimal='" + transactionQuantityDecimal + '\'' +
                ", minimumTransactionQuantity=" + minimumTransactionQuantity +
                ", maximumNumberOfTransactions=" + maximumNumberOfTransactions +
                ", quotedDecimalNumber='" + quotedDecimalNumber + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", minimumQuotationChange=" + minimumQuotationChange +
                '}';
    }


}
