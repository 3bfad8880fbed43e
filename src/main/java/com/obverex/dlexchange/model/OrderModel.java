/*
 * Carries one order's data as public mutable fields. Several values are held twice, as a number
 * and as a separate string (limit price, original and remaining volume, total price), with the
 * divider fields kept beside them. Identity rests on the system order number alone: equals and
 * hashCode look only at orderSysId. Two instances with the same number therefore count as the same
 * order even when price, volume or status differ. toString dumps the fields as name=value pairs
 * for logging.
 */
package com.obverex.dlexchange.model;

public class OrderModel {



    /**
     * productId : 产品
     * registeredName : 注册名称
     * clientName : 交易名称
     * instrumentId : 合约代码
     * instrumentName : 合约名称
     * orderPriceType : 价格条件
     * participantId : 经纪公司
     * clientId : 交易编号
     * userId : 用户
     * orderSysId : 系统编号
     * direction : 买卖
     * orderStatus : 状态
     * combOffsetFlag : 开平
     * combHedgeFlag : 投机套保
     * limitPrice : 委托价格
     * price : 最新价格
     * volumeTotalOriginal : 总量
     * volumeTraded : 成交量
     * volumeTotal : 剩余
     * contingentCondition : 触发条件
     * ForceCloseReason : 自动强平
     * VolumeDivider：数量除法器
     * PriceDivider：价格除法器
     */

    public int errorId;
    /**
     * errorId and errorMsg sit in the same object as the order fields, so one instance can hold an
     * error result, order data, or both.
     */
    public String errorMsg;
    public String productId;
    public String registeredName;
    public String clientName;
    public String instrumentId;
    public String instrumentName;
    public String orderPriceType;
    public String participantId;
    public String clientId;
    public String userId;
    public String orderSysId;
    public String direction;
    public String orderStatus;
    public String combOffsetFlag;
    public String combHedgeFlag;
    /**
     * The numeric and string forms are separate fields. Nothing in this class derives one from the
     * other, so they disagree if only one is set.
     */
    public double limitPrice;
    public String limitPriceString;
    public double price;
    public long volumeTotalOriginal;
    public String volumeTotalOriginalString;
    public double volumeTraded;
    public double volumeTotal;
    public String volumeTotalString;
    public double totalPrice;
    public String totalPriceString;
    public String timeCondition;//有效期类型
    public String volumeCondition;//成交量类型
    public String contingentCondition;//触发条件
    public String forceCloseReason;//自动强平原因
    /**
     * VolumeDivider：数量除法器
     * PriceDivider：价格除法器
     */
    public double volumeDivider;
    public double priceDivider;
    public String tradeTimeFlag;
    public String orderType;

    public String insertTime;
    public String insert;


    /**
     * Because the check uses instanceof, a subclass instance with the same orderSysId also
     * compares equal. Two instances whose orderSysId are both null are equal to each other, so two
     * freshly created orders match before either gets a number.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OrderModel))
            return false;
        OrderModel t = (OrderModel) obj;
        return orderSysId != null ? orderSysId.equals(t.orderSysId) : t.orderSysId == null;

    }

    /**
     * Kept in step with equals: a null orderSysId hashes to 0, matching the null-equals-null case.
     * Changing orderSysId while the object is in a HashSet or is a HashMap key leaves it in the
     * wrong bucket, so later lookups miss it.
     */
    @Override
    public int hashCode() {
        return orderSysId != null ? orderSysId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderModel{" +
                "errorId=" + errorId +
                ", errorMsg='" + errorMsg + '\'' +
                ", productId='" + productId + '\'' +
                ", registeredName='" + registeredName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", orderPriceType='" + orderPriceType + '\'' +
                ", participantId='" + participantId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", userId='" + userId + '\'' +
                ", orderSysId='" + orderSysId + '\'' +
                ", direction='" + direction + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", combOffsetFlag='" + combOffsetFlag + '\'' +
                ", combHedgeFlag='" + combHedgeFlag + '\'' +
                ", limitPrice=" + limitPrice +
                ", limitPriceString='" + limitPriceString + '\'' +
                ", price=" + price +
                ", volumeTotalOriginal=" + volumeTotalOriginal +
                ", volumeTraded=" + volumeTraded +
                ", volumeTotal=" + volumeTotal +
                ", totalPrice=" + totalPrice +
                ", totalPriceString='" + totalPriceString + '\'' +
                ", timeCondition='" + timeCondition + '\'' +
                ", volumeCondition='" + volumeCondition + '\'' +
                ", contingentCondition='" + contingentCondition + '\'' +
                ", forceCloseReason='" + forceCloseReason + '\'' +
                ", volumeDivider=" + volumeDivider +
                ", priceDivider=" + priceDivider +
                ", tradeTimeFlag='" + tradeTimeFlag + '\'' +
                ", orderType='" + orderType + '\'' +
                ", insertTime='" + insertTime + '\'' +
                ", insert='" + insert + '\'' +
                '}';
    }
}
