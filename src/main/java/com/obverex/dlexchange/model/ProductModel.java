/*
 * Describes a product with its exchange, a day type, a volume and a list of start and end time
 * windows held as strings. toString covers the first five fields only. Time has no toString, so
 * each timeList element prints in Object's default class@hash form.
 */
package com.obverex.dlexchange.model;

import java.util.List;

/**
 * 品种model
 */
public class ProductModel {

    public String productId;

    public String exchangId;

    public int dayType;

    public int volume;

    public List<Time> timeList;

    @Override
    public String toString() {
        return "ProductModel{" +
                "productId='" + productId + '\'' +
                ", exchangId='" + exchangId + '\'' +
                ", dayType=" + dayType +
                ", volume=" + volume +
                ", timeList=" + timeList +
                '}';
    }

    public static class Time {

        public String startTime;//开始时间

        public String endtime;//结束时间
    }

    public String productID;//品种代码
    public String productName;//品种名称

}
