/*
 * Carries a market snapshot for one instrument: a trading day and time string, highest, lowest,
 * open and close prices with separate String forms, a ws-prefixed price set, five numbered bid and
 * ask levels, and two lists of MBLMarketModel depth entries. It moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order, and
 * both lists pass through MBLMarketModel's CREATOR. Equality and hashing depend on instrumentId
 * alone, so two snapshots of the same instrument with different prices compare equal.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选的字段
 */
public class InstrumentOptionalModel implements Parcelable {

    public String instrumentId; //合约ID
    public String tradingDay; //交易日
    public String time; //更新时间

    public double highestPrice; // 最高价
    public double lowestPrice; // 最低价
    public double openPrice; // 开盘价
    public double closePrice; // 收盘价
    public double volume; // 数量
    public double appVolume; // 成交数量
    public double change; // 涨跌值
    public double preClosePrice; // 前收盘价

    /**
     * These String fields are stored apart from the numeric fields above, and nothing in this
     * class derives one from the other. Assigning highestPrice leaves highestPriceString
     * unchanged.
     */
    public String highestPriceString; // 最高价String
    public String lowestPriceString; // 最低价String
    public String openPriceString; // 开盘价String
    public String closePriceString; // 收盘价String

    public String volumeString; // 数量String
    public String totalVolumeString; //  累计交易量
    public String preClosePriceString; // 前收盘价String
    public String changeString; // 涨跌值String
    public String convertCnyString; // 兑美元汇率
    public String appVolumeString; // 成交数量

    /**
     * The ws-prefixed prices are separate from highestPrice, lowestPrice and openPrice, and this
     * class never copies values between the two sets.
     */
    public double wsHighestPrice; // ws最高价
    public double wsLowestPrice; // ws最低价
    public double wsOpenPrice; // ws开盘价

    public String wsHighestPriceString; // ws最高价string
    public String wsLowestPriceString; // ws最低价string
    public String wsOpenPriceString; // ws开盘价string

    public double preSettlementPrice; // 上次结算价
    public double upperLowerPrice; // 上下界

    /**
     * Starts as an empty list, so a default-constructed instance can be iterated or parcelled
     * without a null check. A parcel-restored instance replaces it with the list built by
     * createTypedArrayList.
     */
    public List<MBLMarketModel> bidMBLMarketData = new ArrayList<>(); // 买方深度


    /**
     * The five numbered levels are plain fields, independent of the two depth lists. At level 1
     * they are declared as bid price, bid volume, ask volume, ask price, but they are parcelled at
     * every level as bid price, bid volume, ask price, ask volume. Only the read and write order
     * matters; declaration order does not.
     */
    public double bidPrice1; // 买一价格
    public double bidVolume1; // 买一数量

    public double askVolume1; // 卖一数量
    public double askPrice1; // 卖一价格

    public double bidPrice2; // 买二价格
    public double bidVolume2; // 买二数量

    public double askPrice2; // 卖二价格
    public double askVolume2; // 卖二数量

    public double bidPrice3; // 买三价格
    public double bidVolume3; // 买三数量

    public double askPrice3; // 卖三价格
    public double askVolume3; // 卖三数量

    public double bidPrice4; // 买四价格
    public double bidVolume4; // 买四数量

    public double askPrice4; // 卖四价格
    public double askVolume4; // 卖四数量

    public double bidPrice5; // 买五价格
    public double bidVolume5; // 买五数量

    public double askPrice5; // 卖五价格
    public double askVolume5; // 卖五数量

    public List<MBLMarketModel> askMBLMarketData = new ArrayList<>(); // 卖方深度


    public InstrumentOptionalModel() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel. A type or position
     * mismatch does not stop at one field; it misaligns every value read after it.
     */
    protected InstrumentOptionalModel(Parcel in) {
        instrumentId = in.readString();
        tradingDay = in.readString();
        time = in.readString();
        highestPrice = in.readDouble();
        lowestPrice = in.readDouble();
        openPrice = in.readDouble();
        closePrice = in.readDouble();
        volume = in.readDouble();
        appVolume = in.readDouble();
        change = in.readDouble();
        preClosePrice = in.readDouble();
        highestPriceString = in.readString();
        lowestPriceString = in.readString();
        openPriceString = in.readString();
        closePriceString = in.readString();
        volumeString = in.readString();
        totalVolumeString = in.readString();
        preClosePriceString = in.readString();
        changeString = in.readString();
        convertCnyString = in.readString();
        appVolumeString = in.readString();
        wsHighestPrice = in.readDouble();
        wsLowestPrice = in.readDouble();
        wsOpenPrice = in.readDouble();
        wsHighestPriceString = in.readString();
        wsLowestPriceString = in.readString();
        wsOpenPriceString = in.readString();
        preSettlementPrice = in.readDouble();
        upperLowerPrice = in.readDouble();
        bidPrice1 = in.readDouble();
        bidVolume1 = in.readDouble();
        askPrice1 = in.readDouble();
        askVolume1 = in.readDouble();
        bidPrice2 = in.readDouble();
        bidVolume2 = in.readDouble();
        askPrice2 = in.readDouble();
        askVolume2 = in.readDouble();
        bidPrice3 = in.readDouble();
        bidVolume3 = in.readDouble();
        askPrice3 = in.readDouble();
        askVolume3 = in.readDouble();
        bidPrice4 = in.readDouble();
        bidVolume4 = in.readDouble();
        askPrice4 = in.readDouble();
        askVolume4 = in.readDouble();
        bidPrice5 = in.readDouble();
        bidVolume5 = in.readDouble();
        askPrice5 = in.readDouble();
        askVolume5 = in.readDouble();
        // Rebuilds each entry through MBLMarketModel.CREATOR, reading the bid list before the ask
        // list to match the write order.
        bidMBLMarketData = in.createTypedArrayList(MBLMarketModel.CREATOR);
        askMBLMarketData = in.createTypedArrayList(MBLMarketModel.CREATOR);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain InstrumentOptionalModel.
        if (o == null || getClass() != o.getClass()) return false;
        InstrumentOptionalModel that = (InstrumentOptionalModel) o;
        // Only instrumentId decides equality, compared null-safely, so two snapshots that both
        // have a null id are equal. Example: two snapshots with id "X" and closePrice 10.0 versus
        // 12.5 are equal.
        return instrumentId != null ? instrumentId.equals(that.instrumentId) : that.instrumentId == null;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: a null instrumentId hashes to 0, and any other id uses its
        // String hash.
        return instrumentId != null ? instrumentId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The output includes both depth lists, printed through MBLMarketModel.toString, so its
        // length grows with the number of depth entries.
        return "InstrumentOptionalModel{" +
                "instrumentId='" + instrumentId + '\'' +
                ", tradingDay='" + tradingDay + '\'' +
                ", time='" + time + '\'' +
                ", highestPrice=" + highestPrice +
                ", lowestPrice=" + lowestPrice +
                ", openPrice=" + openPrice +
                ", closePrice=" + closePrice +
                ", volume=" + volume +
                ", appVolume=" + appVolume +
                ", change=" + change +
                ", preClosePrice=" + preClosePrice +
                ", highestPriceString='" + highestPriceString + '\'' +
                ", lowestPriceString='" + lowestPriceString + '\'' +
                ", openPriceString='" + openPriceString + '\'' +
                ", closePriceString='" + closePriceString + '\'' +
                ", volumeString='" + volumeString + '\'' +
                ", totalVolumeString='" + totalVolumeString + '\'' +
                ", preClosePriceString='" + preClosePriceString + '\'' +
                ", changeString='" + changeString + '\'' +
                ", convertCnyString='" + convertCnyString + '\'' +
                ", appVolumeString='" + appVolumeString + '\'' +
                ", wsHighestPrice=" + wsHighestPrice +
                ", wsLowestPrice=" + wsLowestPrice +
                ", wsOpenPrice=" + wsOpenPrice +
                ", wsHighestPriceString='" + wsHighestPriceString + '\'' +
                ", wsLowestPriceString='" + wsLowestPriceString + '\'' +
                ", wsOpenPriceString='" + wsOpenPriceString + '\'' +
                ", preSettlementPrice=" + preSettlementPrice +
                ", upperLowerPrice=" + upperLowerPrice +
                ", bidPrice1=" + bidPrice1 +
                ", bidVolume1=" + bidVolume1 +
                ", askPrice1=" + askPrice1 +
                ", askVolume1=" + askVolume1 +
                ", bidPrice2=" + bidPrice2 +
                ", bidVolume2=" + bidVolume2 +
                ", askPrice2=" + askPrice2 +
                ", askVolume2=" + askVolume2 +
                ", bidPrice3=" + bidPrice3 +
                ", bidVolume3=" + bidVolume3 +
                ", askPrice3=" + askPrice3 +
                ", askVolume3=" + askVolume3 +
                ", bidPrice4=" + bidPrice4 +
                ", bidVolume4=" + bidVolume4 +
                ", askPrice4=" + askPrice4 +
                ", askVolume4=" + askVolume4 +
                ", bidPrice5=" + bidPrice5 +
                ", bidVolume5=" + bidVolume5 +
                ", askPrice5=" + askPrice5 +
                ", askVolume5=" + askVolume5 +
                ", bidMBLMarketData=" + bidMBLMarketData +
                ", askMBLMarketData=" + askMBLMarketData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the layout that the Parcel constructor reads back. Any field
        // added here must be read at the same position there.
        dest.writeString(this.instrumentId);
        dest.writeString(this.tradingDay);
        dest.writeString(this.time);
        dest.writeDouble(this.highestPrice);
        dest.writeDouble(this.lowestPrice);
        dest.writeDouble(this.openPrice);
        dest.writeDouble(this.closePrice);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.appVolume);
        dest.writeDouble(this.change);
        dest.writeDouble(this.preClosePrice);
        dest.writeString(this.highestPriceString);
        dest.writeString(this.lowestPriceString);
        dest.writeString(this.openPriceString);
        dest.writeString(this.closePriceString);
        dest.writeString(this.volumeString);
        dest.writeString(this.totalVolumeString);
        dest.writeString(this.preClosePriceString);
        dest.writeString(this.changeString);
        dest.writeString(this.convertCnyString);
        dest.writeString(this.appVolumeString);
        dest.writeDouble(this.wsHighestPrice);
        dest.writeDouble(this.wsLowestPrice);
        dest.writeDouble(this.wsOpenPrice);
        dest.writeString(this.wsHighestPriceString);
        dest.writeString(this.wsLowestPriceString);
        dest.writeString(this.wsOpenPriceString);
        dest.writeDouble(this.preSettlementPrice);
        dest.writeDouble(this.upperLowerPrice);
        dest.writeDouble(this.bidPrice1);
        dest.writeDouble(this.bidVolume1);
        dest.writeDouble(this.askPrice1);
        dest.writeDouble(this.askVolume1);
        dest.writeDouble(this.bidPrice2);
        dest.writeDouble(this.bidVolume2);
        dest.writeDouble(this.askPrice2);
        dest.writeDouble(this.askVolume2);
        dest.writeDouble(this.bidPrice3);
        dest.writeDouble(this.bidVolume3);
        dest.writeDouble(this.askPrice3);
        dest.writeDouble(this.askVolume3);
        dest.writeDouble(this.bidPrice4);
        dest.writeDouble(this.bidVolume4);
        dest.writeDouble(this.askPrice4);
        dest.writeDouble(this.askVolume4);
        dest.writeDouble(this.bidPrice5);
        dest.writeDouble(this.bidVolume5);
        dest.writeDouble(this.askPrice5);
        dest.writeDouble(this.askVolume5);
        // writeTypedList calls writeToParcel on each MBLMarketModel in turn, bids first and then
        // asks.
        dest.writeTypedList(this.bidMBLMarketData);
        dest.writeTypedList(this.askMBLMarketData);
    }

    /**
     * Android's Parcel uses this static CREATOR to rebuild instances, including when this object
     * is nested inside InstrumentModel.
     */
    public static final Creator<InstrumentOptionalModel> CREATOR = new Creator<InstrumentOptionalModel>() {
        @Override
        public InstrumentOptionalModel createFromParcel(Parcel source) {
            return new InstrumentOptionalModel(source);
        }

        @Override
        public InstrumentOptionalModel[] newArray(int size) {
            return new InstrumentOptionalModel[size];
        }
    };
}
