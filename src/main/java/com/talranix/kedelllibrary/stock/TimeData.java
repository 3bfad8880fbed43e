/*
 * A serializable data holder for one point of a time-based price series: a timestamp, a closing
 * price, volume and amount figures with their signed source values, change values, a mean-line
 * value, a colour, a formatted time and ccjj. Apart from the getters and setters, it overrides
 * only toString and compareTo, which orders points by closing price alone.
 */
package com.talranix.kedelllibrary.stock;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class TimeData implements Serializable, Comparable<TimeData> {
    // 时间戳
    private long time;
    //收盘价
    private double close;

    private double cjl; // 成交量
    private String cjlTip; // 成交量提示
    private double zde;// 跌涨额
    private double zdf;// 涨跌幅
    private double cjlYS;//成交量原始数据(正负)

    private double cje; // 成交额
    private double cjeYS; // 成交额原始数据(正负)

    private double stockMeanLine; // 均线

    private int color; // 涨跌颜色
    private String timeString;
    private double ccjj;

    /**
     * Leaves every number at zero and both strings null until setters fill them.
     */
    public TimeData() {

    }

    /**
     * Sets only the four values given; cjl, cje, zde, zdf, stockMeanLine, color, ccjj and both
     * strings keep their defaults until set separately.
     */
    public TimeData(long time, double close, double cjlYS, double cjeYS) {
        this.time = time;
        this.close = close;
        this.cjlYS = cjlYS;
        this.cjeYS = cjeYS;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getCjl() {
        return cjl;
    }

    public void setCjl(double cjl) {
        this.cjl = cjl;
    }

    public String getCjlTip() {
        return cjlTip;
    }

    public void setCjlTip(String cjlTip) {
        this.cjlTip = cjlTip;
    }

    public double getZde() {
        return zde;
    }

    public void setZde(double zde) {
        this.zde = zde;
    }

    public double getZdf() {
        return zdf;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }

    public double getCjlYS() {
        return cjlYS;
    }

    public void setCjlYS(double cjlYS) {
        this.cjlYS = cjlYS;
    }

    public double getCje() {
        return cje;
    }

    public void setCje(double cje) {
        this.cje = cje;
    }

    public double getStockMeanLine() {
        return stockMeanLine;
    }

    public double getCjeYS() {
        return cjeYS;
    }

    public void setCjeYS(double cjeYS) {
        this.cjeYS = cjeYS;
    }

    public void setStockMeanLine(double stockMeanLine) {
        this.stockMeanLine = stockMeanLine;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public double getCcjj() {
        return ccjj;
    }

    public void setCcjj(double ccjj) {
        this.ccjj = ccjj;
    }

    @Override
    public String toString() {
        // Lists every field except cjlTip.
        return "TimeData{" +
                "time=" + time +
                ", close=" + close +
                ", cjl=" + cjl +
                ", cjlYS=" + cjlYS +
                ", cje=" + cje +
                ", cjeYS=" + cjeYS +
                ", stockMeanLine=" + stockMeanLine +
                ", color=" + color +
                ", zde=" + zde +
                ", zdf=" + zdf +
                ", timeString='" + timeString + '\'' +
                ", ccjj=" + ccjj +
                "'}";
    }

    /**
     * Orders by close only, so sorting a list gives price order, not time order, and two points
     * with the same close compare as equal whatever their times. Double.compare places NaN above
     * every number and -0.0 below 0.0; for example, closes of 10.5 and 10.2 give a positive
     * result.
     */
    @Override
    public int compareTo(@NonNull TimeData timeData) {
        return Double.compare(close, timeData.close);
    }
}
