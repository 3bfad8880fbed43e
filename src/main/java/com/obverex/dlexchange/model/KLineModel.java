package com.obverex.dlexchange.model;

/**
 * K线接口返回的一根蜡烛：交易日、时间、开高低收和成交量。
 */
public class KLineModel {
    private String tradingDay;
    private String time;
    /**
     * These are primitives, so a value absent from the parsed data reads as 0, not null.
     */
    private double openPrice;
    private double highestPrice;
    private double lowestPrice;
    private double closePrice;
    private double volume;

    public String getTradingDay() {
        return tradingDay;
    }

    public String getTime() {
        return time;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public double getVolume() {
        return volume;
    }
}
