/*
 * Holds the fields of one returned order, every one a String, prices and volumes included. Nothing
 * is parsed, so each value keeps whatever text form it was given. The fields are public and have
 * getters but no setters, so they are filled by direct assignment. There is no equals override, so
 * two instances compare by identity. toString prints every field for logging.
 */
package com.obverex.dlexchange.model;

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

    public String getOrderSysId() {
        return orderSysId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getDirection() {
        return direction;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getVolumeTotalOriginal() {
        return volumeTotalOriginal;
    }

    public String getVolumeTotal() {
        return volumeTotal;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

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
