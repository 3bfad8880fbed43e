/*
 * Plain holder for one price level: its name, price, volume and direction. Fields are public and
 * can be filled through the four-argument constructor or set directly.
 */
package com.obverex.dlexchange.model;

public class BidAskModel {

    public String bidAskName;
    public double price;
    public double volume;
    public String direction;

    public BidAskModel() {
    }

    public BidAskModel(String bidAskName, double price, double volume, String direction) {
        this.bidAskName = bidAskName;
        this.price = price;
        this.volume = volume;
        this.direction = direction;
    }
}
