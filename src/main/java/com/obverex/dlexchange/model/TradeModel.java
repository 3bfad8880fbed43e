/*
 * Plain public-field record of one trade fill, with no methods or Parcelable support. Unset String
 * fields stay null and unset doubles stay 0.0.
 */
package com.obverex.dlexchange.model;

public class TradeModel {

    public String userId;
    public String tradeDate;
    public String tradingDay;
    public String instrumentId;
    public String exchangeId;
    public String orderSysId;
    public String tradeId;
    public String direction;
    public String tradeTime;
    public String currency;
    public double volumeDivider;
    public double priceDivider;
    public double totalPrice;
    public double price;
    public double totalVolume;
    public double volume;
    public String offsetFlag;
    public String fee;
    public double tradePrice;

    public String hedgeFlag;
    public String investorId;
    public String instrumentName;

    /**
     * These strings sit beside the double price, volume and totals and are filled separately;
     * nothing here keeps the two forms in step.
     */
    public String totalPriceString;  //成交金额
    public String totalVolumeString;  //总数
    public String priceString;  //价格
    public String volumeString;  //数量

}
