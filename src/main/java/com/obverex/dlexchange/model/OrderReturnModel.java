package com.obverex.dlexchange.model;

/**
 * Order summary in which every value, including prices and volumes, is kept as an unparsed String.
 */
public class OrderReturnModel {
    public String orderSysId;
    public String clientId;
    public String instrumentId;
    public String direction;
    public String limitPrice;
    public String volumeTotalOriginal;
    public String volumeTotal;
    public String insertDate;
    public String insertTime;
    public String totalPrice;

    /**
     * Lists every field, for logging.
     */
    @Override
    public String toString() {
        return "OrderReturnModel{" +
                "orderSysId='" + orderSysId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                ", direction='" + direction + '\'' +
                ", limitPrice='" + limitPrice + '\'' +
                ", volumeTotalOriginal='" + volumeTotalOriginal + '\'' +
                ", volumeTotal='" + volumeTotal + '\'' +
                ", insertDate='" + insertDate + '\'' +
                ", insertTime='" + insertTime + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                '}';
    }
}
