/*
 * Carries one contract's quote fields (last, open, high, low, close and settlement prices, limit
 * prices, volume, turnover, open interest, the first bid and ask levels and an update time) and
 * moves them between Android components as a Parcelable. The instrument model embeds one of these
 * and writes it last in its own parcel. writeToParcel and the Parcel constructor walk the fields
 * in one shared order, which for the bid and ask fields differs from the declaration order.
 * Equality rests on instrumentId only.
 */
package com.obverex.dlexchange.model.infiny;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仪器之合约
 */

public class InfinyInstrumentOptionalModel implements Parcelable {
    /**
     * 交易所代码
     */
    public String  exchangeId;

    /**
     * 合约代码
     */
    public String  instrumentId;

    /**
     * 最新价
     */
    public double  lastPrice;

    /**
     * 前结算金额
     */
    public double  preSettlementPrice;

    /**
     * 前收盘价
     */
    public double  preClosePrice;

    /**
     * 前持仓量
     */
    public double  preOpenInterest;

    /**
     * 今开盘
     */
    public double  openPrice;

    /**
     * 涨跌
     */
    public double upperLowerPrice;

    /**
     * 涨跌百分比
     */
    public double  upperLowerPercent;

    /**
     * 最高价
     */
    public double  highestPrice;

    /**
     * 最低价
     */
    public double  lowestPrice;

    /**
     * 数量
     */
    public double volume;

    /**
     * 成交额
     */
    public double turnover;

    /**
     * 持仓量
     */
    public double  openInterest;

    /**
     * 今收盘
     */
    public double  closePrice;

    /**
     * 本次结算金额
     */
    public double  settlementPrice;

    /**
     * 涨停板金额
     */
    public double  upperLimitPrice;

    /**
     * 跌停板金额
     */
    public double lowerLimitPrice;

    /**
     * 申买价一
     */
    public double bidPrice1;

    /**
     * 申卖价一
     */
    public double askPrice1;

    /**
     * 申买量一
     */
    public double bidVolume1;

    /**
     * 申卖量一
     */
    public double askVolume1;

    /**
     * 最后修改时间
     */
    public  String updateTime;

    /**
     * Equal when instrumentId matches, with two null ids equal; unlike the instrument model,
     * exchangeId is not compared, so the same contract code from two exchanges counts as one
     * quote.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InfinyInstrumentOptionalModel that = (InfinyInstrumentOptionalModel) o;

        return instrumentId != null ? instrumentId.equals(that.instrumentId) : that.instrumentId == null;

    }

    /**
     * Returns 0 for a null instrumentId, matching equals, which treats two null ids as equal.
     */
    @Override
    public int hashCode() {
        return instrumentId != null ? instrumentId.hashCode() : 0;
    }

    /**
     * Builds a newline-separated dump of the quote fields; exchangeId is left out, and the bid and
     * ask lines follow the parcel order rather than the declaration order.
     */
    @Override
    public String toString() {
        return
                "instrumentId='" + instrumentId + '\n' +
                        "lastPrice=" + lastPrice + "\n" +
                        "preSettlementPrice=" + preSettlementPrice + "\n" +
                        "preClosePrice=" + preClosePrice + "\n" +
                        "preOpenInterest=" + preOpenInterest + "\n" +
                        "openPrice=" + openPrice + "\n" +
                        "upperLowerPrice=" + upperLowerPrice + "\n" +
                        "upperLowerPercent=" + upperLowerPercent + "\n" +
                        "highestPrice=" + highestPrice + "\n" +
                        "lowestPrice=" + lowestPrice + "\n" +
                        "volume=" + volume + "\n" +
                        "turnover=" + turnover + "\n" +
                        "openInterest=" + openInterest + "\n" +
                        "closePrice=" + closePrice + "\n" +
                        "settlementPrice=" + settlementPrice + "\n" +
                        "upperLimitPrice=" + upperLimitPrice + "\n" +
                        "lowerLimitPrice=" + lowerLimitPrice + "\n" +
                        "bidPrice1=" + bidPrice1 + "\n" +
                        "bidVolume1=" + bidVolume1 + "\n" +
                        "askPrice1=" + askPrice1 + "\n" +
                        "askVolume1=" + askVolume1 + "\n" +
                        "updateTime=" + updateTime
                ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two codes, then twenty doubles, then updateTime; the Parcel constructor below
     * must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exchangeId);
        dest.writeString(this.instrumentId);
        dest.writeDouble(this.lastPrice);
        dest.writeDouble(this.preSettlementPrice);
        dest.writeDouble(this.preClosePrice);
        dest.writeDouble(this.preOpenInterest);
        dest.writeDouble(this.openPrice);
        dest.writeDouble(this.upperLowerPrice);
        dest.writeDouble(this.upperLowerPercent);
        dest.writeDouble(this.highestPrice);
        dest.writeDouble(this.lowestPrice);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.turnover);
        dest.writeDouble(this.openInterest);
        dest.writeDouble(this.closePrice);
        dest.writeDouble(this.settlementPrice);
        dest.writeDouble(this.upperLimitPrice);
        dest.writeDouble(this.lowerLimitPrice);
        dest.writeDouble(this.bidPrice1);
        // Each volume goes right after its price here (bid price, bid volume, ask price, ask
        // volume), not in declaration order; reordering only one side would, for example, load the
        // bid volume into askPrice1 on the receiving end.
        dest.writeDouble(this.bidVolume1);
        dest.writeDouble(this.askPrice1);
        dest.writeDouble(this.askVolume1);
        dest.writeString(this.updateTime);
    }

    /**
     * Leaves every number at 0.0 and both codes and updateTime null until a caller fills them.
     */
    public InfinyInstrumentOptionalModel() {
    }

    /**
     * Mirror of writeToParcel, reading the fields back in the same order, including the
     * price-then-volume pairing of the bid and ask levels.
     */
    protected InfinyInstrumentOptionalModel(Parcel in) {
        this.exchangeId = in.readString();
        this.instrumentId = in.readString();
        this.lastPrice = in.readDouble();
        this.preSettlementPrice = in.readDouble();
        this.preClosePrice = in.readDouble();
        this.preOpenInterest = in.readDouble();
        this.openPrice = in.readDouble();
        this.upperLowerPrice = in.readDouble();
        this.upperLowerPercent = in.readDouble();
        this.highestPrice = in.readDouble();
        this.lowestPrice = in.readDouble();
        this.volume = in.readDouble();
        this.turnover = in.readDouble();
        this.openInterest = in.readDouble();
        this.closePrice = in.readDouble();
        this.settlementPrice = in.readDouble();
        this.upperLimitPrice = in.readDouble();
        this.lowerLimitPrice = in.readDouble();
        this.bidPrice1 = in.readDouble();
        this.bidVolume1 = in.readDouble();
        this.askPrice1 = in.readDouble();
        this.askVolume1 = in.readDouble();
        this.updateTime = in.readString();
    }

    /**
     * Lets readParcelable in the instrument model, and any other Parcel reader, create instances
     * and arrays of this class.
     */
    public static final Parcelable.Creator<InfinyInstrumentOptionalModel> CREATOR = new Parcelable.Creator<InfinyInstrumentOptionalModel>() {
        @Override
        public InfinyInstrumentOptionalModel createFromParcel(Parcel source) {
            return new InfinyInstrumentOptionalModel(source);
        }

        @Override
        public InfinyInstrumentOptionalModel[] newArray(int size) {
            return new InfinyInstrumentOptionalModel[size];
        }
    };
}
