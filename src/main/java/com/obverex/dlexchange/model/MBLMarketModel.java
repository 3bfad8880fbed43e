/*
 * Represents one depth entry for an instrument: an int level, a direction string, price and volume
 * as doubles, their String forms and a totalPrice string, each behind a getter and setter.
 * InstrumentOptionalModel keeps bid and ask lists of these and parcels them through this class's
 * CREATOR. Identity is the triple of instrumentId, level and direction, so equals and hashCode
 * ignore price, volume and the String forms. writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MBLMarketModel implements Parcelable {
    private String instrumentId;	//合约ID
    private int level;		// 深度
    private String direction; // 买卖方向
    private double price; //	价格
    private double volume; //成交量
    private String priceString; //	价格 String
    private String volumeString; // 成交量 String
    /**
     * Held as text, and nothing in this class computes it from price or volume.
     */
    private String totalPrice; //总量
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof instead of a getClass check means a subclass instance can equal a plain
        // MBLMarketModel.
        if (!(o instanceof MBLMarketModel)) return false;
        MBLMarketModel model = (MBLMarketModel) o;
        // Example: two entries at level 1 with id "A" and null direction are equal even when their
        // prices are 5.0 and 6.0. An update at the same level and side therefore matches the old
        // entry.
        return getLevel() == model.getLevel() &&
                (getInstrumentId() != null ? getInstrumentId().equals(model.getInstrumentId()) : model.getInstrumentId() == null) &&
                (getDirection() != null ? getDirection().equals(model.getDirection()) : model.getDirection() == null);
    }

    @Override
    public int hashCode() {
        // Builds the hash the same way equals compares, using the id hash (0 if null), then 31
        // times that plus level, then 31 times that plus the direction hash (0 if null). Example:
        // null id, level 2 and null direction give (0*31+2)*31+0 = 62.
        int result = getInstrumentId() != null ? getInstrumentId().hashCode() : 0;
        result = 31 * result + getLevel();
        result = 31 * result + (getDirection() != null ? getDirection().hashCode() : 0);
        return result;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public String getVolumeString() {
        return volumeString;
    }

    public void setVolumeString(String volumeString) {
        this.volumeString = volumeString;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // level is the only int in the layout. The constructor below must read it with readInt at
        // this same second position.
        dest.writeString(this.instrumentId);
        dest.writeInt(this.level);
        dest.writeString(this.direction);
        dest.writeDouble(this.price);
        dest.writeDouble(this.volume);
        dest.writeString(this.priceString);
        dest.writeString(this.volumeString);
        dest.writeString(this.totalPrice);
    }

    public MBLMarketModel() {
    }

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them.
     */
    protected MBLMarketModel(Parcel in) {
        this.instrumentId = in.readString();
        this.level = in.readInt();
        this.direction = in.readString();
        this.price = in.readDouble();
        this.volume = in.readDouble();
        this.priceString = in.readString();
        this.volumeString = in.readString();
        this.totalPrice = in.readString();
    }

    /**
     * InstrumentOptionalModel uses this CREATOR with createTypedArrayList to rebuild both depth
     * lists.
     */
    public static final Creator<MBLMarketModel> CREATOR = new Creator<MBLMarketModel>() {
        @Override
        public MBLMarketModel createFromParcel(Parcel source) {
            return new MBLMarketModel(source);
        }

        @Override
        public MBLMarketModel[] newArray(int size) {
            return new MBLMarketModel[size];
        }
    };

    @Override
    public String toString() {
        return "MBLMarketModel{" +
                "instrumentId='" + instrumentId + '\'' +
                ", level=" + level +
                ", direction='" + direction + '\'' +
                ", price=" + price +
                ", volume=" + volume +
                ", priceString='" + priceString + '\'' +
                ", volumeString='" + volumeString + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                '}';
    }
}
